/*
 * Checks the inventory sheet of a cabinet side, which opens when a side label such as 1L is
 * clicked. side() reads the inventory straight from a running system by serial and side index, so
 * every edit made on the screen is verified on the system itself. Tests cover showing the name and
 * keywords, keeping the sheet across activity recreation, renaming and deleting the name, and
 * editing keywords. They also cover the limits on length and count, and the read-only view of a
 * user without editing rights.
 */
package com.ixlevik.remotecontrol

import com.ixlevik.remotecontrol.host.StorageSystemStandIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The inventory of a cabinet side, shown and edited on the control screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InventoryTest : StandInSystemsBase() {
    /**
     * Null when the side has no inventory entry, which is how a deleted name shows up; first
     * throws if no running system has that serial.
     */
    private fun side(serial: String, index: Int) =
        StartApp.systems.first { it.serial == serial }.inventory.firstOrNull { it.index == index }

    @Test
    fun aCabinetSideShowsItsNameAndKeywords() {
        logIn("Archive", "anna", "1234")
        doAll("click 1L")
        assertEquals(listOf("1L", "Tax 2023", "Inventory name", "Invoices", "Edit keyword", "Delete",
            "Receipts", "Edit keyword", "Delete", "Add keyword"), shown())
    }

    @Test
    fun theSheetIsShownAgainWhenTheScreenIsRecreated() {
        logIn("Archive", "anna", "1234")
        doAll("click 1L")
        // recreate() destroys and rebuilds the activity, and the three-second wait gives the sheet
        // time to show again before the texts are read.
        activity.recreate()
        doAll("wait 3")
        assertTrue(shown().toString(), shown().containsAll(listOf("1L", "Tax 2023", "Receipts")))
    }

    @Test
    fun anAdminRenamesTheInventoryWithinTheLimitAndABlankOneIsDeleted() {
        logIn("Archive", "anna", "1234")
        doAll("click 1L", "click Inventory name", "type Tax 2024", "click Save")
        assertEquals("Tax 2024", side("SN-1001", 1)!!.name)

        // Each é is two bytes in UTF-8, so 51 of them are 51 characters but 102 bytes, over the
        // 100 the alert names.
        doAll("click Inventory name", "type " + "é".repeat(51), "click Save")
        assertEquals("100 characters are counted in UTF-8 bytes",
            listOf("Oops!", "The name can be at most 100 characters long.", "OK"), shown())

        // Dismisses the alert, closes the sheet, opens 1R (side index 2 here), confirms a keyword
        // deletion, and saves a name of one space; the side then has no inventory entry at all.
        doAll("click OK", "click closeButton", "click 1R", "click Delete", "click Delete", "click Inventory name", "type  ", "click Save")
        assertEquals(null, side("SN-1001", 2))
        assertTrue(shown().toString(), shown().contains("No inventory name"))
    }

    @Test
    fun keywordsAreAddedEditedAndDeletedWithinTheirLimits() {
        logIn("Archive", "anna", "1234")
        doAll("click 1L", "click Add keyword", "type Bank", "click Save")
        doAll("click Edit keyword", "type Banks", "click Save")
        assertEquals(listOf("Banks", "Invoices", "Receipts"), side("SN-1001", 1)!!.keywords.sorted())

        // Delete first asks for confirmation, and Cancel leaves all three keywords.
        doAll("click Delete", "click Cancel")
        assertEquals(3, side("SN-1001", 1)!!.keywords.size)
        doAll("click Delete", "click Delete")
        assertEquals(listOf("Invoices", "Receipts"), side("SN-1001", 1)!!.keywords.sorted())

        // "type  " sets the field to a single space, which the app refuses as an empty keyword.
        doAll("click Add keyword", "type  ", "click Save")
        assertEquals(listOf("Oops!", "A keyword cannot be empty.", "OK"), shown())
        doAll("click OK", "click Add keyword", "type " + "é".repeat(51), "click Save")
        assertEquals(listOf("Oops!", "A keyword can be at most 100 characters long.", "OK"), shown())
    }

    @Test
    fun aSideWithEightyKeywordsTakesNoMore() {
        // One system whose side 1 already holds 80 keywords, k1 to k80, written to a temp file for
        // startAll.
        val full = File.createTempFile("full", ".json").apply {
            writeText("""{ "systems": [ { "serial": "SN-5001", "name": "Store", "cabinetCount": 1,
                "users": [ { "username": "anna", "pin": "1234", "role": 1 } ],
                "inventory": [ { "index": 1, "name": "Full", "keywords": [${(1..80).joinToString { "\"k$it\"" }}] } ] } ] }""")
        }
        val store = StorageSystemStandIn.startAll(full)
        try {
            // Refresh rescans, so the room of the extra system can be found before logging in.
            doAll("click Refresh")
            logIn("Store", "anna", "1234")
            // The alert shows as soon as Add keyword is clicked, before anything is typed.
            doAll("click 1L", "click Add keyword")
            assertEquals(listOf("Too many keywords", "A cabinet side can have at most 80 keywords.", "OK"), shown())
        } finally {
            // The base class stops only StartApp.systems, so this extra system is stopped here.
            store.forEach { it.stop() }
        }
    }

    @Test
    fun aNormalUserSeesTheInventoryButCannotEditIt() {
        logIn("Archive", "ben", "5678")
        doAll("click 1L")
        assertTrue(shown().containsAll(listOf("Tax 2023", "Invoices", "Receipts")))
        // None of the editing controls may show for this user, checked by their texts.
        assertFalse(shown().toString(), listOf("Inventory name", "Edit keyword", "Delete", "Add keyword").any { it in shown() })
    }
}
