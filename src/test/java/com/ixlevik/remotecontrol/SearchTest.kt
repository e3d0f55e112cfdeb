package com.ixlevik.remotecontrol

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Searching a room's aisles and inventory from its control screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest : StandInSystemsBase() {
    private fun results() = shown().dropWhile { !it.endsWith("result") && !it.endsWith("results") }

    @Test
    fun aKeywordFindsTheMatchingCabinetSidesOrNothing() {
        logIn("Archive", "anna", "1234")
        doAll("click Search", "type re", "click Search")
        assertEquals("word prefixes match, in either side", listOf("1 result", "1", "1L", "Tax 2023", "Receipts"), results())
        doAll("type zzz", "click Search")
        assertEquals(listOf("0 results", "No results found"), results())
    }

    @Test
    fun anAisleNameListsTheMatchesAndOneExactMatchReturnsAtOnce() {
        logIn("Library", "anna", "1234")
        doAll("click Search", "click Aisle", "type 1", "click Search")
        assertEquals(listOf("5 results", "10", "11", "12", "13", "14"), results().filter { !it.contains("L") && !it.contains("R") })
        doAll("type 12", "click Search")
        assertEquals("(12: Closed)", shown().single { it.startsWith("(") })
    }

    @Test
    fun pickingAResultShowsThatAisleOnTheControlScreen() {
        logIn("Archive", "anna", "1234")
        doAll("click Search", "type leases", "click Search", "click Contracts")
        assertEquals("(1: Open)", shown().single { it.startsWith("(") })
        doAll("swipe aisles", "click Search", "type inv", "click Search", "click Tax 2023")
        assertEquals("(1: Open)", shown().single { it.startsWith("(") })
    }
}
