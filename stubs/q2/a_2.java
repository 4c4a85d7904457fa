// Stand-in for a material library class under its shrunk name, with only its nested interface.
package q2;

public final class a_2 {
    public interface a_3 {
    }
}
