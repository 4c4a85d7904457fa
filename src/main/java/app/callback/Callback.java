/*
 * Declares a generic callback contract whose one method, execute, takes nothing and returns
 * nothing.
 */
package app.callback;

public interface Callback<T> {
    void execute();
}
