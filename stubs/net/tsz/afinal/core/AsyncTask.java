/*
 * Replacement for the afinal library's AsyncTask in this build: the platform AsyncTask under
 * afinal's name (doInBackground on a worker thread, onPostExecute on the main thread, cancel).
 */
package net.tsz.afinal.core;

public abstract class AsyncTask<Params, Progress, Result>
		extends android.os.AsyncTask<Params, Progress, Result> {
}
