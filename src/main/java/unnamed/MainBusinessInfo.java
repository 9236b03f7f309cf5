package unnamed;

/** What a main business service tells its host about itself. */
public class MainBusinessInfo {
}
