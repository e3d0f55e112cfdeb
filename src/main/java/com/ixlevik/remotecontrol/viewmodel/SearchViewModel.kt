/*
 * Backs a search screen that finds aisles of a group's storage systems, either by aisle or
 * cabinet-side name or by inventory keywords on the cabinet sides. The first non-blank search
 * calls loadAllResults, which needs setGroupId to have been called first. That call lays the
 * group's systems out as one sorted row of aisles with their left and right cabinet sides and
 * caches the row in allResults. Each search cancels the previous job, filters the cached row,
 * sends the matches through the searched channel and then updates searchResultsCount and
 * hasSearched. Blank input, errors and tab changes send an empty list instead.
 */
package com.ixlevik.remotecontrol.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ixlevik.remotecontrol.logging.Logger
import com.ixlevik.remotecontrol.model.AisleRepresentation
import com.ixlevik.remotecontrol.model.SearchResult
import com.ixlevik.remotecontrol.model.StorageSystem
import com.ixlevik.remotecontrol.model.SystemConfig
import com.ixlevik.remotecontrol.model.aisleCount
import com.ixlevik.remotecontrol.namer.aisleNamer
import com.ixlevik.remotecontrol.repository.CabinetSideKeywordRepository
import com.ixlevik.remotecontrol.repository.CabinetSideRepository
import com.ixlevik.remotecontrol.repository.StorageSystemRepository
import com.ixlevik.remotecontrol.repository.SystemConfigRepository

import java.util.Locale

import javax.inject.Inject

import kotlin.comparisons.compareBy
import kotlin.math.abs

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Lets the namer for a representation be obtained with call syntax on the enum value, as
 * loadAllResults does.
 */
private fun AisleRepresentation.aisleNamer() = aisleNamer(this)

class SearchViewModel @Inject constructor(
    private val logger: Logger,
    private val systemRepository: StorageSystemRepository,
    private val systemConfigRepository: SystemConfigRepository,
    private val cabinetSideRepository: CabinetSideRepository,
    private val cabinetSideKeywordRepository: CabinetSideKeywordRepository
) : ViewModel() {

    // Must be set through setGroupId before the first non-blank search; while it is null,
    // loadAllResults throws, and the search logs the error and sends an empty list.
    private val groupId = MutableStateFlow<String?>(null)

    private val _hasSearched = MutableStateFlow(false)
    val hasSearched = _hasSearched.asLiveData()

    private val _searchResultsCount = MutableStateFlow(0)
    val searchResultsCount = _searchResultsCount.asLiveData()

    // Unlimited capacity means trySend fails only once the channel is closed, so no result is
    // dropped for lack of space. The Boolean is true only when exactly one exact match was found.
    // Through receiveAsFlow, each sent pair reaches a single collector.
    private val _searched =
        Channel<Pair<List<SearchResult>, Boolean>>(Channel.UNLIMITED)
    val searched = _searched.receiveAsFlow()

    // Filled by the first loadAllResults call and reused by every later aisle and inventory
    // search; setGroupId does not clear it.
    private var allResults: List<SearchResult>? = null

    /** The running search. A newer search cancels it, so older results never replace newer ones. */
    private var searchJob: Job? = null

    // Changed only through setTabIndex, which also resets the search state.
    private val _tabIndex = MutableStateFlow(0)
    val tabIndex = _tabIndex.asLiveData()
    
    fun setGroupId(groupId: String) = this.groupId.run { value = groupId }

    /**
     * Searches the aisles by name and sends the matches to [searched], together with whether
     * exactly one result matched the text exactly (in which case only that result is sent).
     * A blank text resets the search. If something goes wrong, the exception is logged and
     * an empty result is sent.
     */
    fun onAisleSearch(text: String?) {
        // Both search functions share searchJob, so an aisle search also cancels a running
        // inventory search and the other way round.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // Null, empty or whitespace-only text resets to the not-searched state and sends
                // an empty list without loading anything.
                if (text.isNullOrBlank()) {
                    _hasSearched.value = false
                    _searchResultsCount.value = 0
                    _searched.trySend(listOf<SearchResult>() to false)
                    return@launch
                }

                val results = allResults ?: loadAllResults()
                // The matchers below ignore case anyway, so the trim is what changes the match,
                // e.g. " 12 " searches for "12".
                val inputString = text.trim().lowercase(Locale.getDefault())
                val foundExactResults = mutableListOf<SearchResult>()
                val foundContainedResults = mutableListOf<SearchResult>()
                // isFirst and isLast refer to positions in the cached list; the cabinet-number
                // matchers use them to look only at the right side of the first aisle and only at
                // the left side of the last one.
                results.forEachIndexed { i, r ->
                    val isFirst = i == 0
                    val isLast = i == results.size - 1

                    if(r.searchContains(inputString, isFirst,isLast)) {
                        // An exact match on a side implies containment on that same side, so every
                        // result in foundExactResults is also in foundContainedResults.
                        if(r.searchEquals(inputString, isFirst, isLast))
                            foundExactResults += r
                        foundContainedResults += r
                    }
                }

                // Example: with aisles named 1, 10 and 12, the text "1" contains-matches all three
                // but equals only "1", so just that one is sent with true. If two results equalled
                // the text, all contained matches would be sent with false.
                val foundExact = foundExactResults.size == 1
                val output = if (foundExact) foundExactResults else foundContainedResults
                // The list is sent before the count and hasSearched are updated.
                _searched.trySend(output.toList() to foundExact)

                _searchResultsCount.value = output.size
                _hasSearched.value = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.logException(e)
                _searched.trySend(listOf<SearchResult>() to false)
                _searchResultsCount.value = 0
                _hasSearched.value = true
            }
        }
    }

    // Finds aisles whose cabinet sides have keywords matching the text, with the same cancel,
    // blank and error handling as onAisleSearch. The left and right sides are checked
    // independently. A side is queried only when both its system id and index are known, so
    // undefined positions are never matched. Each matching aisle is copied with the side's
    // inventory name and matching keywords, and the flag sent is always false.
    fun onInventorySearch(text: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                if (text.isNullOrBlank()) {
                    _hasSearched.value = false
                    _searchResultsCount.value = 0
                    _searched.trySend(listOf<SearchResult>() to false)
                    return@launch
                }

                // Return the searchresults with the cabinet info
                val results = allResults ?: loadAllResults()
                val inputString = text.trim().lowercase(Locale.getDefault())
                val output = mutableListOf<SearchResult>()
                results.forEach { r ->
                    var leftInventoryName: String? = null
                    var leftMatches: String? = null
                    var leftMatched = false
                    if (r.cabinetLSystemId != null && r.cabinetLIndex != null) {
                        // Each repository flow is read once with first(), one side at a time, so
                        // an aisle costs up to two keyword queries and two side lookups, and the
                        // job can be cancelled between them.
                        val keywords = cabinetSideKeywordRepository
                            .searchByMatch(r.cabinetLSystemId, r.cabinetLIndex, inputString)
                            .first()
                        if (keywords.isNotEmpty()) {
                            val cabinetSide = cabinetSideRepository.selectById(
                                r.cabinetLSystemId, r.cabinetLIndex
                            ).first()
                            leftMatched = true
                            // cabinetSide may be null; the side still counts as matched but has no
                            // inventory name.
                            leftInventoryName = cabinetSide?.name
                            // Keywords are ordered case-insensitively and joined with
                            // joinToString's default ", " separator, e.g. "Bolts, nuts, Screws".
                            leftMatches =
                                keywords.sortedBy { it.keyword.lowercase(Locale.getDefault()) }
                                    .joinToString { it.keyword }
                        }
                    }

                    var rightInventoryName: String? = null
                    var rightMatches: String? = null
                    var rightMatched = false
                    if (r.cabinetRSystemId != null && r.cabinetRIndex != null) {
                        val keywords = cabinetSideKeywordRepository
                            .searchByMatch(r.cabinetRSystemId, r.cabinetRIndex, inputString)
                            .first()
                        if (keywords.isNotEmpty()) {
                            val cabinetSide = cabinetSideRepository.selectById(
                                r.cabinetRSystemId, r.cabinetRIndex
                            ).first()
                            rightMatched = true
                            rightInventoryName = cabinetSide?.name
                            rightMatches =
                                keywords.sortedBy { it.keyword.lowercase(Locale.getDefault()) }
                                    .joinToString { it.keyword }
                        }
                    }
                    // An aisle is kept if either side matched; the side that did not match keeps
                    // null item and matches.
                    if (leftMatched || rightMatched) {
                        output.add(
                            r.copy(
                                cabinetLItem = leftInventoryName,
                                cabinetLMatches = leftMatches,
                                cabinetRItem = rightInventoryName,
                                cabinetRMatches = rightMatches
                            )
                        )
                    }
                }
                _searched.trySend(output.toList() to false)

                _searchResultsCount.value = output.size
                _hasSearched.value = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.logException(e)
                _searched.trySend(listOf<SearchResult>() to false)
                _searchResultsCount.value = 0
                _hasSearched.value = true
            }
        }
    }

    // Returns false and leaves the search state alone when the tab is unchanged. Otherwise it
    // clears the count and hasSearched and sends an empty list, so the new tab starts without
    // results.
    fun setTabIndex(index: Int): Boolean {
        if (_tabIndex.value == index) return false

        _tabIndex.value = index
        _hasSearched.value = false
        _searchResultsCount.value = 0
        _searched.trySend(listOf<SearchResult>() to false)

        return true
    }

    // Builds the group's aisle row once and stores it in allResults. Systems without a config are
    // dropped, and the rest are sorted by representation, then aisle offset, then id before being
    // laid out. Only the first emission of each repository flow is used.
    private suspend fun loadAllResults(): List<SearchResult> {
        val groupId = groupId.value
            ?: throw IllegalStateException("Group ID should be set by now")
        val systems =
            systemRepository.getAllFromGroup(groupId).first().mapNotNull { s ->
                systemConfigRepository.selectBySystemId(s.id).first()?.let { s to it }
            }.sortedWith(systemComparator)

        // Build a linear list of the header aisles and a list of the cabinet sides to their right,
        // each entry keeping its system and config
        var lastSystem: StorageSystem? = null
        var lastConfig: SystemConfig? = null
        // headerAisleSystems holds one entry per aisle position as (aisle number within its
        // system, system and config). rightAisleSystems holds the cabinet between aisle k and
        // aisle k + 1 at index k, or null where none is known; the indexing after the loop relies
        // on this alignment.
        val headerAisleSystems = mutableListOf<Pair<Int, Pair<StorageSystem, SystemConfig>>>()
        val rightAisleSystems =
            mutableListOf<Pair<Int, Pair<StorageSystem, SystemConfig>>?>()
        systems.forEach { (system, config) ->
            var firstRightAisle = 0
            var firstHeaderAisle = 0

            if (lastSystem != null && lastConfig != null) {
                // delta is how far the previous system's end, offset plus aisle count, reaches
                // past this system's offset; for example, offset 0 with 4 aisles followed by
                // offset 2 gives 4 + 0 - 2 = 2. A delta of 0 or above 2 only adds one null cabinet
                // between the two systems.
                val delta =
                    lastConfig!!.aisleCount + lastConfig!!.aisleOffset - config.aisleOffset
                if (delta == 2) {
                    // Overlapping systems: drop the previous last header aisle and skip the first one of this system
                    headerAisleSystems.removeLast()
                    // Skipping this system's first cabinet keeps one cabinet per gap, because the
                    // previous system's last cabinet already covers the gap this one would.
                    firstRightAisle = 1
                    firstHeaderAisle = 1
                } else if (delta == 1)
                    // The shared position keeps the previous system's aisle, and this system's
                    // first cabinet follows it directly, so no null is added.
                    firstHeaderAisle = 1
                else if (delta < 0) { // Add an undefined position
                    // Example: offset 0 with 4 aisles followed by offset 6 gives delta -2. That
                    // adds a null after aisle 3, then placeholder aisles 4 and 5 named from the
                    // previous config, each followed by a null, so three nulls cover the gaps up
                    // to the new system's first aisle.
                    rightAisleSystems.add(null)
                    repeat(abs(delta)) {
                        headerAisleSystems.add((lastConfig!!.aisleCount + it) to (lastSystem!! to lastConfig!!))
                        rightAisleSystems.add(null)
                    }
                } else
                    rightAisleSystems.add(null)
            }
            // Each system contributes count header aisles and count - 1 cabinets, less any skipped
            // above.
            for (aisle in firstHeaderAisle until config.aisleCount)
                headerAisleSystems.add(aisle to (system to config))

            for (aisle in firstRightAisle until config.aisleCount - 1)
                rightAisleSystems.add(aisle to (system to config))

            // Placeholder aisles in a gap always take the config of the system just before the
            // gap.
            lastSystem = system
            lastConfig = config
        }
        headerAisleSystems.removeFirstOrNull() // No cabinet on left side of first aisle
        headerAisleSystems.removeLastOrNull() // No cabinet on right side of last aisle

        // With the first header aisle removed, result k lies between rightAisleSystems[k] on its
        // left and rightAisleSystems[k + 1] on its right; getOrNull yields null past the end.
        val output = mutableListOf<SearchResult>()
        headerAisleSystems.forEachIndexed { aisle, (aisleNo, config) ->
            val leftCabinetPositionConfig =
                rightAisleSystems.getOrNull(aisle)
            val rightCabinetPositionConfig =
                rightAisleSystems.getOrNull(aisle + 1)
            val (system, systemConfig) = config
            // Aisle names use the absolute position, offset plus the number within the system.
            val aisleName = systemConfig.aisleRepresentation
                .aisleNamer().getAisleName(aisleNo + systemConfig.aisleOffset)
            // A left side is named 2 × cabinet position + 1, which equals 2 × aisle position - 1
            // used when no cabinet is known; e.g. offset 0, aisle 2 gives left side 3 and right
            // side 4, so undefined positions still get the expected name.
            val leftCabinetPosition = leftCabinetPositionConfig?.let {
                val cabinetNo = it.first
                val cabinetConfig = it.second.second
                cabinetConfig.aisleRepresentation
                    .aisleNamer().getCabinetSideName((cabinetConfig.aisleOffset + cabinetNo) * 2 + 1)
            } ?: systemConfig.aisleRepresentation
                .aisleNamer().getCabinetSideName((systemConfig.aisleOffset + aisleNo) * 2 - 1)
            val rightCabinetPosition = rightCabinetPositionConfig?.let {
                val cabinetNo = it.first
                val cabinetConfig = it.second.second
                cabinetConfig.aisleRepresentation
                    .aisleNamer().getCabinetSideName((cabinetConfig.aisleOffset + cabinetNo) * 2)
            } ?: systemConfig.aisleRepresentation
                .aisleNamer().getCabinetSideName((systemConfig.aisleOffset + aisleNo) * 2)
            output.add(
                SearchResult(
                    aisleIndex = aisleNo,
                    aisleSystemId = system.id,
                    aisleName = aisleName,
                    aisleRepresentation = systemConfig.aisleRepresentation,
                    cabinetLIndex = leftCabinetPositionConfig?.let { it.first * 2 + 1 },
                    cabinetLSystemId = leftCabinetPositionConfig?.second?.first?.id,
                    cabinetLName = leftCabinetPosition,
                    cabinetLItem = null,
                    cabinetLMatches = null,
                    cabinetRIndex = rightCabinetPositionConfig?.let { it.first * 2 },
                    cabinetRSystemId = rightCabinetPositionConfig?.second?.first?.id,
                    cabinetRName = rightCabinetPosition,
                    cabinetRItem = null,
                    cabinetRMatches = null
                )
            )
        }
        // Later searches use this cached list instead of reading the repositories again.
        allResults = output.toList()
        return output
    }

    // Sorting by representation first keeps systems with the same representation together before
    // their offsets are compared in the layout loop.
    private val systemComparator = compareBy<Pair<StorageSystem, SystemConfig>>(
        { it.second.aisleRepresentation.value },
        { it.second.aisleOffset },
        { it.first.id }
    )

    // Ignoring case, matches the aisle name for aisle-number and aisle-letter systems and the
    // cabinet side names for cabinet-number systems. A single result counts as first, so only its
    // right side is checked.
    private fun SearchResult.searchContains(
        inputString: String,
        isFirstAisle: Boolean,
        isLastAisle: Boolean
    ) = when (aisleRepresentation) {
        AisleRepresentation.AISLE_NUMBERS, AisleRepresentation.AISLE_LETTERS ->
            aisleName.contains(inputString, true)
        AisleRepresentation.CABINET_NUMBERS -> {
            val searchRight = cabinetRName.contains(inputString, true)
            val searchLeft = cabinetLName.contains(inputString, true)
            when {
                isFirstAisle -> searchRight
                isLastAisle -> searchLeft
                else -> searchRight || searchLeft
            }
        }
    }

    // Same case selection as searchContains but with whole-string equality ignoring case, so a
    // result that passes here always passes searchContains.
    private fun SearchResult.searchEquals(
        inputString: String,
        isFirstAisle: Boolean,
        isLastAisle: Boolean
    ) = when (aisleRepresentation) {
        AisleRepresentation.AISLE_NUMBERS, AisleRepresentation.AISLE_LETTERS ->
            aisleName.equals(inputString, true)
        AisleRepresentation.CABINET_NUMBERS -> {
            val searchRight = cabinetRName.equals(inputString, true)
            val searchLeft = cabinetLName.equals(inputString, true)
            when {
                isFirstAisle -> searchRight
                isLastAisle -> searchLeft
                else -> searchRight || searchLeft
            }
        }
    }

}
