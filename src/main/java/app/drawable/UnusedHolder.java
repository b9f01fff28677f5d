/*
 * Declares an empty class with no fields or methods.
 */
package app.drawable;

public class UnusedHolder {
}
