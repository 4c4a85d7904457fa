package app.codec;

/**
 * The codec shared by all tables; the first Table sets it up.
 */
public class Codec {
    /**
     * Static, so every Table in the process reads this one codec.
     */
    public static Codec instance;
}
