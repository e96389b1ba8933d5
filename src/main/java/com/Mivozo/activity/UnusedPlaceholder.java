/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.Mivozo.activity;

class UnusedPlaceholder {
}
