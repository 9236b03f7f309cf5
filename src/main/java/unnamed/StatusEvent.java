/*
 * An immutable value whose flag is fixed when the event is made.
 */
package unnamed;

/** Posted sticky on EventBus by GiftStateManager when the new-user gift check ends: whether a gift came. */
public class StatusEvent {
    public final boolean hasGift;

    public StatusEvent(boolean hasGift) {
        this.hasGift = hasGift;
    }
}
