/*
 * Keeps one shared pool of config-driven entries for video preloading. updateConfig stores the map
 * and looks up eleven keys; each value found is paired with a numeric id and appended to one of
 * five groups. The move methods send group entries to VideoPreloadManager and copy them into
 * matching used lists. The pick methods then return a random used entry's string, falling back to
 * the group's first entry or an empty string. updateConfig must run before any move, and a move
 * before a pick, for random selection to happen.
 */
package unnamed

import com.syvetor.vipgift.CipherUtil
import kotlin.random.Random

class AdPool private constructor() {

    companion object {
        val shared: AdPool = Holder.pool
    }

    /**
     * Holding the instance in a nested object means the JVM creates it once, under its
     * class-initialization lock; shared only reads it.
     */
    private object Holder {
        val pool = AdPool()
    }

    /**
     * Written only by updateConfig; a null argument leaves the previous map in place.
     */
    var config: Map<String, String>? = null
        private set

    /**
     * Each key is looked up in the config map by loadKeys, and the id on the following line is
     * attached to whatever value it finds. The tens digit of the id matches the group:
     * 1000001–1000005 go to the first group, 1000011–1000013 to the second, then 1000021, 1000031
     * and 1000041 to the third, fourth and fifth.
     */
    val keyOne = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idOne = 1000001
    val keyTwo = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idTwo = 1000002
    val keyThree = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idThree = 1000003
    val keyFour = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idFour = 1000004
    val keyFive = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idFive = 1000005
    val keySix = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idSix = 1000011
    val keySeven = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idSeven = 1000012
    val keyEight = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idEight = 1000013
    val keyNine = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idNine = 1000021
    val keyTen = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idTen = 1000031
    val keyEleven = CipherUtil.decode(byteArrayOf(), byteArrayOf())
    val idEleven = 1000041

    // Entries read from the config, and the entries already handed to the preloader.
    private val firstGroup = ArrayList<Pair<String, Int>>()
    private val secondGroup = ArrayList<Pair<String, Int>>()
    private val thirdGroup = ArrayList<Pair<String, Int>>()
    private val fourthGroup = ArrayList<Pair<String, Int>>()
    private val fifthGroup = ArrayList<Pair<String, Int>>()
    /**
     * Nothing in this class removes from the used lists, so an entry moved twice appears twice and
     * is twice as likely to be picked.
     */
    private val usedFirst = ArrayList<Pair<String, Int>>()
    private val usedSecond = ArrayList<Pair<String, Int>>()
    private val usedThird = ArrayList<Pair<String, Int>>()
    private val usedFourth = ArrayList<Pair<String, Int>>()
    private val usedFifth = ArrayList<Pair<String, Int>>()

    /**
     * Keys missing from the map are skipped. The groups are never cleared here, so a second call
     * appends the same values again.
     */
    private fun loadKeys(configMap: Map<String, String>?) {
        if (configMap == null) return

        configMap[keyOne]?.let { firstGroup.add(it to idOne) }
        configMap[keyTwo]?.let { firstGroup.add(it to idTwo) }
        configMap[keyThree]?.let { firstGroup.add(it to idThree) }
        configMap[keyFour]?.let { firstGroup.add(it to idFour) }
        configMap[keyFive]?.let { firstGroup.add(it to idFive) }
        configMap[keySix]?.let { secondGroup.add(it to idSix) }
        configMap[keySeven]?.let { secondGroup.add(it to idSeven) }
        configMap[keyEight]?.let { secondGroup.add(it to idEight) }
        configMap[keyNine]?.let { thirdGroup.add(it to idNine) }
        configMap[keyTen]?.let { fourthGroup.add(it to idTen) }
        configMap[keyEleven]?.let { fifthGroup.add(it to idEleven) }
    }

    /**
     * With three used entries the index is drawn from 0, 1 or 2. Otherwise it returns the first
     * entry not yet submitted, or "" when the config gave no value for this group.
     */
    fun pickUsedFourth(): String {
        return when {
            usedFourth.isNotEmpty() -> usedFourth[(0 until usedFourth.size).random(Random)].first
            fourthGroup.isNotEmpty() -> fourthGroup[0].first
            else -> ""
        }
    }

    fun pickUsedThird(): String {
        return when {
            usedThird.isNotEmpty() -> usedThird[(0 until usedThird.size).random(Random)].first
            thirdGroup.isNotEmpty() -> thirdGroup[0].first
            else -> ""
        }
    }

    fun pickUsedSecond(): String {
        return when {
            usedSecond.isNotEmpty() -> usedSecond[(0 until usedSecond.size).random(Random)].first
            secondGroup.isNotEmpty() -> secondGroup[0].first
            else -> ""
        }
    }

    /**
     * Submits only the head of the first three groups and leaves each group unchanged, so repeated
     * calls resubmit and re-add the same entries.
     */
    fun moveFirstGroupsToUsed() {
        if (firstGroup.isNotEmpty()) {
            val firstItem = firstGroup.first()
            VideoPreloadManager.getInstance().submitPreload(firstItem.first, firstItem.second)
            usedFirst.add(firstItem)
        }
        if (secondGroup.isNotEmpty()) {
            val secondItem = secondGroup.first()
            VideoPreloadManager.getInstance().submitPreload(secondItem.first, secondItem.second)
            usedSecond.add(secondItem)
        }
        if (thirdGroup.isNotEmpty()) {
            val thirdItem = thirdGroup.first()
            VideoPreloadManager.getInstance().submitPreload(thirdItem.first, thirdItem.second)
            usedThird.add(thirdItem)
        }
    }

    /**
     * Submits every entry of all five groups, in the order first, second, third, fifth, fourth,
     * then empties each group. After this, the pick methods can only return used entries or "".
     */
    fun moveAllGroupsToUsed() {
        for (item in firstGroup) {
            VideoPreloadManager.getInstance().submitPreload(item.first, item.second)
            usedFirst.add(item)
        }
        firstGroup.clear()

        for (item in secondGroup) {
            VideoPreloadManager.getInstance().submitPreload(item.first, item.second)
            usedSecond.add(item)
        }
        secondGroup.clear()

        for (item in thirdGroup) {
            VideoPreloadManager.getInstance().submitPreload(item.first, item.second)
            usedThird.add(item)
        }
        thirdGroup.clear()

        for (item in fifthGroup) {
            VideoPreloadManager.getInstance().submitPreload(item.first, item.second)
            usedFifth.add(item)
        }
        fifthGroup.clear()

        for (item in fourthGroup) {
            VideoPreloadManager.getInstance().submitPreload(item.first, item.second)
            usedFourth.add(item)
        }
        fourthGroup.clear()
    }

    /**
     * Like moveFirstGroupsToUsed but for the fifth group, then the fourth; both groups keep their
     * entries.
     */
    fun moveFourthAndFifth() {
        if (fifthGroup.isNotEmpty()) {
            val fifthItem = fifthGroup.first()
            VideoPreloadManager.getInstance().submitPreload(fifthItem.first, fifthItem.second)
            usedFifth.add(fifthItem)
        }
        if (fourthGroup.isNotEmpty()) {
            val fourthItem = fourthGroup.first()
            VideoPreloadManager.getInstance().submitPreload(fourthItem.first, fourthItem.second)
            usedFourth.add(fourthItem)
        }
    }

    /**
     * A null map is ignored completely, so neither config nor the groups change.
     */
    fun updateConfig(configMap: Map<String, String>?) {
        configMap?.let {
            config = it
            loadKeys(it)
        }
    }

    fun pickUsedFirst(): String {
        // The index is chosen before the emptiness check; when usedFirst is empty it stays 0 and
        // the fallback branch below does not use it.
        val index = if (usedFirst.isNotEmpty()) (0 until usedFirst.size).random(Random) else 0

        CipherUtil.decode(byteArrayOf(), byteArrayOf())
        val message = CipherUtil.decode(byteArrayOf(), byteArrayOf()) + usedFirst.size +
                CipherUtil.decode(byteArrayOf(), byteArrayOf()) + index

        return when {
            usedFirst.isNotEmpty() -> usedFirst[index].first
            firstGroup.isNotEmpty() -> firstGroup[0].first
            else -> ""
        }
    }

    fun pickUsedFifth(): String {
        return when {
            usedFifth.isNotEmpty() -> usedFifth[(0 until usedFifth.size).random(Random)].first
            fifthGroup.isNotEmpty() -> fifthGroup[0].first
            else -> ""
        }
    }
}
