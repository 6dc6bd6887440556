/*
 * Shows a styled dialog whose animation, title, message and button labels are packed into a Bundle
 * by build and read back in onCreate. onCreateDialog inflates the layout and lets init wire the
 * buttons, pick an animation by type and set the texts, then wraps the view in an AlertDialog.
 * Callers chain setClickListener after build to receive button presses, and can push new message
 * text through descLiveData while the dialog is shown.
 */
package com.lanlemex.spotlightontheword.ui.frags

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.lanlemex.spotlightontheword.databinding.FragmentDialogHelperBinding
import kotlin.jvm.JvmStatic

/**
 * Bundle keys written by build and read in onCreate; both sides must use the same constant.
 */
private const val TYPE = "type"
private const val TITLE = "title"
private const val MSG = "msg"
private const val POSITIVE_TEXT = "positive"
private const val NEGATIVE_TEXT = "negative"

class DialogHelper : DialogFragment() {

    private lateinit var binding: FragmentDialogHelperBinding

    private var type: Int? = null
    private var title: String? = null
    private var msg: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null

    private var dialogHelperClickListener: DialogHelperClickListener? = null

    var descLiveData: MutableLiveData<String>


    init {
        descLiveData = MutableLiveData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, which is WARNING. With no arguments at all,
            // type stays null and no animation is chosen.
            type = it.getInt(TYPE)
            title = it.getString(TITLE)
            msg = it.getString(MSG)
            positiveText = it.getString(POSITIVE_TEXT)
            negativeText = it.getString(NEGATIVE_TEXT)
        }

        // Replaces the instance made in init, so only values set on this one reach the observer
        // registered in init.
        descLiveData = MutableLiveData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        binding = FragmentDialogHelperBinding.inflate(
            LayoutInflater.from(requireContext()), null, false
        )

        init()



        val builder = AlertDialog.Builder(requireActivity())
            .setView(binding.root)

        val dialog = builder.create()
        // A transparent window background leaves the inflated layout's own shape as the only
        // visible frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
        return dialog

    }

    private fun init() {

        // Each button notifies the listener first, then dismisses; with no listener set, a click
        // just dismisses.
        binding.btnPositive.setOnClickListener {
            dialogHelperClickListener?.onPositiveClick()
            dismiss()
        }

        binding.btnNegative.setOnClickListener {
            dialogHelperClickListener?.onNegativeClick()
            dismiss()
        }

        when (type) {
            WARNING -> {
                binding.lotieView.setAnimation("warning.json")
            }
            SUCCESS -> {
                binding.lotieView.setAnimation("success.json")
            }
            ERROR -> {
                binding.lotieView.setAnimation("error.json")
            }
            // Progress dialogs have no buttons and cannot be cancelled by back or outside taps, so
            // they close only when code calls dismiss.
            PROGRESS -> {
                binding.lotieView.setAnimation("loading.json")
                binding.btnNegative.visibility = View.GONE
                binding.btnPositive.visibility = View.GONE
                isCancelable = false
            }
        }

        binding.tvTitle.text = title
        binding.tvMsg.text = msg

        binding.btnPositive.text = positiveText
        binding.btnNegative.text = negativeText

        // Observes with the fragment as owner, so message updates apply while it is active; a null
        // value would throw here.
        descLiveData.observe(this, { it ->
            binding.tvMsg.text = it!!
        })

    }



    /**
     * Returns this so it can be chained onto build.
     */
    fun setClickListener(dialogHelperClickListener: DialogHelperClickListener): DialogHelper {
        this.dialogHelperClickListener = dialogHelperClickListener
        return this
    }


    interface DialogHelperClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }


    companion object {

        /**
         * Values for type, matched in init to pick the animation asset.
         */
        const val WARNING = 0
        const val SUCCESS = 1
        const val ERROR = 2
        const val PROGRESS = 3

        @JvmStatic
        fun build(
            type: Int,
            title: String,
            msg: String,
            positive: String,
            negative: String,
        ): DialogHelper {
            return DialogHelper().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putString(TITLE, title)
                    putString(MSG, msg)
                    putString(POSITIVE_TEXT, positive)
                    putString(NEGATIVE_TEXT, negative)
                }
            }
        }
    }
}
