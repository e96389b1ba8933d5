package com.Obvadex;

/**
 * The package's own AsyncTask: the platform task, kept under this name for the viewer's alert
 * waiter and the course chapter tasks that import it.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
