package shadow;

/**
 * The view a floating action button's shadow is drawn for.
 */
public interface ShadowViewDelegate {
}
