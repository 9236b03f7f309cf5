/*
 * setFlag also returns a boolean, whose meaning the implementation decides.
 */
package unnamed;

/**
 * One stored boolean flag.
 */
public interface FlagStore {

    boolean setFlag(boolean flag);

    boolean getFlag();
}
