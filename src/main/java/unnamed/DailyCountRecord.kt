/*
 * A plain mutable holder in which all three fields start at zero.
 */
package unnamed

/**
 * What [DailyCounter] keeps: [a] the count of the day of [c], [b] the count of all days, [c] the time of the last count.
 */
class DailyCountRecord {
    var a: Int = 0
    var b: Int = 0
    var c: Long = 0
}
