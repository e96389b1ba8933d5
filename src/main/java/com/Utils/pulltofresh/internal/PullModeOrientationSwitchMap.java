/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.Utils.pulltofresh.internal;

class PullModeOrientationSwitchMap {

}
