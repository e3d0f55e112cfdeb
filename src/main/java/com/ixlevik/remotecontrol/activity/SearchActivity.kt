/*
 * Lets the user search one group's aisles or inventory and hands the chosen aisle back to the
 * caller as an activity result. onCreate reads the group id from the launching intent, gives it to
 * SearchViewModel, and renders the view model's searched flow into SearchResultsAdapter. Tab
 * changes and both search bars forward to the view model. An item click or a single-hit search
 * ends in onAdapterItemClick, which sets the result and finishes.
 */
package com.ixlevik.remotecontrol.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixlevik.remotecontrol.adapter.SearchResultsAdapter
import com.ixlevik.remotecontrol.databinding.ActivitySearchBinding
import com.ixlevik.remotecontrol.model.SearchResult
import com.ixlevik.remotecontrol.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout binds against both the activity and the view model, and lifecycleOwner lets
        // bound observable data refresh the views.
        val binding = ActivitySearchBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@SearchActivity
            activity = this@SearchActivity
            viewmodel = viewModel
        }
        // Clicking a listed item returns that item's system id and aisle index at once.
        val adapter = SearchResultsAdapter {
            onAdapterItemClick(it.systemId, it.index)
        }

        val groupId = intent.getStringExtra(GROUP_ID) ?: return
        viewModel.setGroupId(groupId)

        // Collection runs only while the activity is resumed and restarts on each resume, so
        // results are applied only while the screen is visible.
        viewModel.searched
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { (results: List<SearchResult>, searched) ->
                // A search with exactly one hit returns that aisle right away
                if (results.count() == 1 && searched) {
                    val result = results.first()
                    onAdapterItemClick(result.aisleSystemId, result.aisleIndex)
                } else {
                    val items = results.map {
                        SearchResultsAdapter.Item(
                            it.aisleIndex,
                            it.aisleSystemId,
                            it.aisleName,
                            it.cabinetLName,
                            it.cabinetLItem,
                            it.cabinetLMatches,
                            it.cabinetRName,
                            it.cabinetRItem,
                            it.cabinetRMatches
                        )
                    }
                    adapter.submitList(items)
                }
            }
            .launchIn(lifecycleScope)

        binding.typeSegment.setOnSegmentChecked {
            // The search fields and the keyboard are reset only when setTabIndex returns true.
            if (viewModel.setTabIndex(it)) {
                binding.searchBarAisle.setText(null)
                binding.searchBarInventory.setText(null)
                // Copied to a local so the null check still holds for the call below.
                val currentFocus = currentFocus
                if (currentFocus !== null) {
                    getSystemService(InputMethodManager::class.java)
                        .hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
        binding.searchBarAisle.setOnSearchListener {
            viewModel.onAisleSearch(it)
        }
        binding.searchBarInventory.setOnSearchListener {
            viewModel.onInventorySearch(it)
        }
        binding.searchRecyclerView.adapter = adapter

        setContentView(binding.root)
    }

    fun onCloseButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Shared end point for adapter clicks and single-hit searches; the caller reads SYSTEM_ID and
     * AISLE_INDEX from the result intent.
     */
    private fun onAdapterItemClick(systemId: String, aisleIndex: Int) {
        val data = Intent().also {
            it.putExtra(SYSTEM_ID, systemId)
            it.putExtra(AISLE_INDEX, aisleIndex)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * GROUP_ID is read from the launching intent; the other two keys are written into the result.
     */
    companion object {
        const val GROUP_ID = "group_id"
        const val SYSTEM_ID = "system_id"
        const val AISLE_INDEX = "aisle_index"
    }

}
