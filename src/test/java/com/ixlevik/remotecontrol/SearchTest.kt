/*
 * Drives a room's search and checks the result list, which results() trims so that it starts at
 * the count line. The first tests search keywords and aisle names. Another picks a result and
 * checks which aisle the control screen then shows. The last test builds its own SearchViewModel
 * on the app database and repositories. It shows that a search issued while another still runs
 * replaces the older one.
 */
package com.ixlevik.remotecontrol

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlevik.remotecontrol.StartApp.Companion.runFor
import com.ixlevik.remotecontrol.di.DatabaseModule
import com.ixlevik.remotecontrol.logging.CrashlyticsLogger
import com.ixlevik.remotecontrol.model.CabinetSideKeyword
import com.ixlevik.remotecontrol.repository.CabinetSideKeywordRepository
import com.ixlevik.remotecontrol.repository.CabinetSideRepository
import com.ixlevik.remotecontrol.repository.StorageSystemRepository
import com.ixlevik.remotecontrol.repository.SystemConfigRepository
import com.ixlevik.remotecontrol.viewmodel.SearchViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Searching a room's aisles and inventory from its control screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest : StandInSystemsBase() {
    /**
     * Drops every text before the first one ending in "result" or "results", so both "1 result"
     * and "5 results" start the list.
     */
    private fun results() = shown().dropWhile { !it.endsWith("result") && !it.endsWith("results") }

    @Test
    fun aKeywordFindsTheMatchingCabinetSidesOrNothing() {
        logIn("Archive", "anna", "1234")
        // Search is clicked once to open the search and once more to run it with the typed text.
        doAll("click Search", "type re", "click Search")
        assertEquals("word prefixes match, in either side", listOf("1 result", "1", "1L", "Tax 2023", "Receipts"), results())
        doAll("type zzz", "click Search")
        assertEquals(listOf("0 results", "No results found"), results())
    }

    @Test
    fun anAisleNameListsTheMatchesAndOneExactMatchReturnsAtOnce() {
        logIn("Library", "anna", "1234")
        // Aisle switches to searching aisle names; the filter drops side labels containing L or R,
        // leaving the five aisle numbers that contain 1.
        doAll("click Search", "click Aisle", "type 1", "click Search")
        assertEquals(listOf("5 results", "10", "11", "12", "13", "14"), results().filter { !it.contains("L") && !it.contains("R") })
        // With the single exact match 12, the control screen goes straight to that aisle instead
        // of listing results.
        doAll("type 12", "click Search")
        assertEquals("(12: Closed)", shown().single { it.startsWith("(") })
    }

    @Test
    fun pickingAResultShowsThatAisleOnTheControlScreen() {
        logIn("Archive", "anna", "1234")
        doAll("click Search", "type leases", "click Search", "click Contracts")
        assertEquals("(1: Open)", shown().single { it.startsWith("(") })
        // After swiping away, picking a keyword result of side 1L brings back aisle 1.
        doAll("swipe aisles", "click Search", "type inv", "click Search", "click Tax 2023")
        assertEquals("(1: Open)", shown().single { it.startsWith("(") })
    }

    @Test
    fun aNewerSearchReplacesAnOlderOneStillRunning() {
        logIn("Archive", "anna", "1234")
        val context = RuntimeEnvironment.getApplication()
        val database = DatabaseModule.provideDatabase(context)
        val keywords = CabinetSideKeywordRepository(database)
        val systems = StorageSystemRepository(context, database)
        // A separate SearchViewModel on the app's own database, so the test controls when searches
        // start and reads their counts directly.
        val search = SearchViewModel(CrashlyticsLogger(FirebaseCrashlytics.getInstance()), systems, SystemConfigRepository(database),
            CabinetSideRepository(database), keywords)
        runBlocking {
            // Eight sides of SN-1001 get the same keyword, so the first search finds more than one
            // result.
            for (side in 1..8) keywords.saveAllForCabinetSide("SN-1001", side, listOf(CabinetSideKeyword("Annual report")))
            search.setGroupId(systems.getById("SN-1001").first()!!.groupId)
        }
        // The empty observer keeps searchResultsCount active while the searches run.
        search.searchResultsCount.observeForever {}

        search.onInventorySearch("annual")
        // runFor lets background work and the main looper advance for three seconds.
        runFor(Duration.ofSeconds(3))
        assertTrue(search.searchResultsCount.value!! > 1)
        // Issued back to back: a final count of 0 shows the search for zzz replaced the one for
        // annual.
        search.onInventorySearch("annual")
        search.onInventorySearch("zzz")
        runFor(Duration.ofSeconds(3))
        assertEquals(0, search.searchResultsCount.value)
    }
}
