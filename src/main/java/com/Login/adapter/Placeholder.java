/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.Login.adapter;

class Placeholder {
}
