/*
 * Shows one cabinet side's inventory in a bottom sheet, with its name and a keyword list, and lets
 * the user rename it or add, edit and delete keywords. The system id and side index go into the
 * view model in onCreate. onCreateView then binds the layout to the view model and this sheet,
 * shows save errors, and rebuilds the keyword list from three view model flows. Each edit opens an
 * AlertDialog holding a single-line text field and calls a view model method only after the typed
 * value passes its checks on confirm. While a save runs, the sheet cannot be cancelled and the
 * list items are built with the saving state negated.
 */
package com.ixlevik.remotecontrol.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.lifecycle.addRepeatingJob
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixlevik.remotecontrol.R
import com.ixlevik.remotecontrol.adapter.InventoryKeywordItemsAdapter
import com.ixlevik.remotecontrol.adapter.InventoryKeywordItemsAdapter.ClickAction.DELETE
import com.ixlevik.remotecontrol.adapter.InventoryKeywordItemsAdapter.ClickAction.EDIT
import com.ixlevik.remotecontrol.adapter.InventoryKeywordItemsAdapter.Item
import com.ixlevik.remotecontrol.databinding.InventoryBottomSheetDialogBinding
import com.ixlevik.remotecontrol.dialog.AlertDialog.CloseReason.CONFIRM
import com.ixlevik.remotecontrol.model.CabinetSideKeyword
import com.ixlevik.remotecontrol.viewmodel.InventoryViewModel
import com.ixlevik.remotecontrol.viewmodel.InventoryViewModel.Error.SaveFailed
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okio.utf8Size

@AndroidEntryPoint
class InventoryBottomSheetDialog() : Hilt_InventoryBottomSheetDialog() {
    // The arguments are kept in the fragment's arguments, so the sheet can be re-created, for
    // example after a rotation, through the constructor without arguments.
    constructor(systemId: String, cabinetSideIndex: Int) : this() {
        arguments = bundleOf("systemId" to systemId, "cabinetSideIndex" to cabinetSideIndex)
    }
    /**
     * requireArguments throws when no arguments were set, and the !! throws when "systemId" is
     * missing, so the sheet must be created with the two-argument constructor.
     */
    private val systemId get() = requireArguments().getString("systemId")!!
    /**
     * getInt returns 0 when the key is absent.
     */
    private val cabinetSideIndex get() = requireArguments().getInt("cabinetSideIndex")
    private val viewModel: InventoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is set up from the arguments before any view binds to it.
        viewModel.init(systemId, cabinetSideIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching it to the container because the fragment adds
        // the returned root itself.
        return InventoryBottomSheetDialogBinding.inflate(inflater, container, false).let {
            // Binding to the view's lifecycle stops layout observers when the view is destroyed,
            // even if the fragment lives on.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = viewModel
            it.dialog = this
            // Errors are collected only while the fragment is resumed, and collection restarts on
            // each resume; every error other than SaveFailed is ignored.
            viewModel.errors
                .flowWithLifecycle(lifecycle, RESUMED)
                .onEach { error ->
                    val context = requireContext()
                    when (error) {
                        SaveFailed -> AlertDialog(
                            context,
                            context.getString(R.string.alert_oops),
                            context.getText(R.string.inventory_generic_save_error_desc),
                            context.getString(R.string.alert_ok)
                        ).show()
                        else -> Unit
                    }
                }
                .launchIn(lifecycleScope)
            // The adapter reports a click as an item plus an action; the action picks one of two
            // function references, which is then invoked with that item.
            val adapter = InventoryKeywordItemsAdapter { item, action ->
                when (action) {
                    EDIT -> ::onEditKeywordClicked
                    DELETE -> ::onDeleteKeywordClicked
                }.invoke(item)
            }
            it.keywordsRecyclerView.adapter = adapter
            // addRepeatingJob starts this block each time the view reaches RESUMED and cancels it
            // when it drops below. combine waits until all three flows have emitted. For keywords
            // ["beta", "Alpha"], the items built are (0, beta) and (1, Alpha), and after
            // case-insensitive sorting they show as Alpha(1), beta(0). Each item keeps its
            // original index, so later edits and deletes address the view model's list and not the
            // displayed order.
            viewLifecycleOwner.addRepeatingJob(RESUMED) {
                combine(
                    viewModel.canEditKeywords,
                    viewModel.isSavingFlow,
                    viewModel.keywords,
                    transform = { canEditKeywords, isSaving, keywords ->
                        keywords.mapIndexed { index, keyword ->
                            Item(index, keyword.keyword, canEditKeywords, !isSaving)
                        }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { item -> item.keyword })
                    }
                )
                    .distinctUntilChanged()
                    .collect { items -> adapter.submitList(items) }
            }
            viewLifecycleOwner.addRepeatingJob(RESUMED) {
                // Blocking back and outside-touch cancellation keeps the sheet open until a save
                // finishes.
                viewModel.isSavingFlow.collect { isSaving -> isCancelable = !isSaving }
            }
            it.root
        }
    }

    fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Opens a name editor prefilled with the current name and saves through the view model on
     * confirm.
     */
    fun onEditNameClicked(view: View) {
        requireContext().let { context ->
            val editText = AppCompatEditText(context)
            // LengthFilter counts UTF-16 characters and is appended to any filters the field
            // already has.
            editText.filters = editText.filters + InputFilter.LengthFilter(100)
            editText.setSingleLine(true)
            // A null name becomes an empty string, and this value is kept to detect an unchanged
            // name later.
            val input = viewModel.inventoryName.value.orEmpty()
            editText.setText(input)
            val dialog = AlertDialog(
                context,
                context.getString(R.string.inventory_edit_name_title),
                "",
                context.getString(R.string.alert_save)
            )
            dialog.dismissText = context.getString(R.string.alert_discard)
            dialog.customView = editText
            // Touching outside cannot close the editor, so typed text is lost only through the
            // discard button.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCloseListener {
                // Only CONFIRM saves; any other close reason drops the edit.
                if (it != CONFIRM) return@setOnCloseListener
                val newName = editText.text?.toString().orEmpty()
                // The limit is also enforced on the UTF-8 byte size
                if (newName.utf8Size() > 100) {
                    AlertDialog(
                        context,
                        context.getString(R.string.alert_oops),
                        context.getString(R.string.inventory_name_too_long_error_desc),
                        context.getString(R.string.alert_ok)
                    ).show()
                    return@setOnCloseListener
                } else if (input == newName) {
                    return@setOnCloseListener
                }
                viewModel.saveName(newName)
            }.show()
        }
    }

    /**
     * Adds a keyword through an editor, unless the list is already at its limit.
     */
    fun onAddKeywordClicked(view: View) {
        requireContext().let { context ->
            if (viewModel.keywords.value.size >= 80) {
                AlertDialog(
                    context,
                    context.getString(R.string.inventory_keyword_limit_error_title),
                    context.getString(R.string.inventory_keyword_limit_error_desc),
                    context.getString(R.string.alert_ok)
                ).show()
                return
            } else {
                val editText = AppCompatEditText(context)
                editText.filters = editText.filters + InputFilter.LengthFilter(100)
                editText.setSingleLine(true)
                val dialog = AlertDialog(
                    context,
                    context.getString(R.string.inventory_add_keyword_title),
                    "",
                    context.getString(R.string.alert_save)
                )
                dialog.dismissText = context.getString(R.string.alert_discard)
                dialog.customView = editText
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnCloseListener {
                    when (it) {
                        CONFIRM -> {
                            val newKeyword = editText.text?.toString()

                            // Null text and whitespace-only input such as "   " are both rejected
                            // as empty.
                            if (newKeyword.isNullOrBlank()) {
                                AlertDialog(
                                    context,
                                    context.getString(R.string.alert_oops),
                                    context.getString(R.string.inventory_empty_keyword_error_desc),
                                    context.getString(R.string.alert_ok)
                                ).show()
                            } else if (newKeyword.utf8Size() > 100) {
                                AlertDialog(
                                    context,
                                    context.getString(R.string.alert_oops),
                                    context.getString(R.string.inventory_keyword_too_long_error_desc),
                                    context.getString(R.string.alert_ok)
                                ).show()
                            } else {
                                // The keyword is passed to the view model as typed, without
                                // trimming.
                                viewModel.addKeyword(CabinetSideKeyword(newKeyword))
                            }
                        }
                        else -> Unit
                    }
                }.show()
            }
        }
    }

    /**
     * Edits the keyword behind the clicked item, with the field prefilled with its current text
     * and the same empty and byte-size checks as adding.
     */
    private fun onEditKeywordClicked(item: Item) {
        requireContext().let { context ->
            val editText = AppCompatEditText(context)
            editText.filters = editText.filters + InputFilter.LengthFilter(100)
            editText.setSingleLine(true)
            editText.setText(item.keyword)
            val dialog = AlertDialog(
                context,
                context.getString(R.string.inventory_edit_keyword_title),
                "",
                context.getString(R.string.alert_save)
            )
            dialog.dismissText = context.getString(R.string.alert_discard)
            dialog.customView = editText
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCloseListener {
                when (it) {
                    CONFIRM -> {
                        val newKeyword = editText.text?.toString()
                        if (newKeyword.isNullOrBlank()) {
                            AlertDialog(
                                context,
                                context.getString(R.string.alert_oops),
                                context.getString(R.string.inventory_empty_keyword_error_desc),
                                context.getString(R.string.alert_ok)
                            ).show()
                        } else if (newKeyword.utf8Size() > 100) {
                            AlertDialog(
                                context,
                                context.getString(R.string.alert_oops),
                                context.getString(R.string.inventory_keyword_too_long_error_desc),
                                context.getString(R.string.alert_ok)
                            ).show()
                        } else if (item.keyword == newKeyword) {
                            return@setOnCloseListener
                        } else {
                            // item.index is the position in the view model's keyword list, which
                            // can differ from the item's place in the sorted display.
                            viewModel.saveKeyword(item.index, CabinetSideKeyword(newKeyword))
                        }
                    }
                    else -> Unit
                }
            }.show()
        }
    }

    /**
     * Asks for confirmation, naming the keyword in the message, before deleting it by its original
     * index.
     */
    private fun onDeleteKeywordClicked(item: Item) {
        requireContext().let { context ->
            AlertDialog(
                context,
                context.getString(R.string.inventory_delete_keyword_warning_title),
                context.getString(R.string.inventory_delete_keyword_warning_desc, item.keyword),
                context.getString(R.string.inventory_delete_keyword_warning_confirm)
            ).apply {
                dismissText = context.getString(R.string.alert_cancel)
            }.setOnCloseListener {
                if (it != CONFIRM) return@setOnCloseListener
                // Deletion happens only on CONFIRM; cancelling leaves the list untouched.
                viewModel.deleteKeyword(item.index)
            }.show()
        }
    }
}
