// Stand-in for AgentWeb's indicator holder, under the name the app's shrunk build gives it
// (AgentWeb is not served here).
package androidx.appcompat.app;

public final class s {
    public final Object a;

    public s(Object indicator) {
        a = indicator;
    }
}
