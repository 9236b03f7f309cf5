/*
 * Maps a null source type to an empty string and returns any other value unchanged.
 */
package unnamed;

/**
 * The name a bid notice gives the network that won: its source type, as the ad server knows it.
 */
public final class SourceTypeConverter {

    private SourceTypeConverter() {
    }

    public static String convert(String sourceType) {
        return sourceType == null ? "" : sourceType;
    }
}
