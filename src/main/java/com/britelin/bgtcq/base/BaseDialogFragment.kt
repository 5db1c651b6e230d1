/*
 * onCreateDialog applies the Config from createConfig, onCreateView inflates VB by reflection,
 * onViewCreated then calls setupViews, and onStart widens the window. By default the dialog is
 * cancelable and centred; subclasses override createConfig to change that.
 */
package com.britelin.bgtcq.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * DialogFragment that inflates VB and applies the Config that createConfig gives to its dialog.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    class Config {
        var cancelable = true
        var canceledOnTouchOutside = true
        var gravity = Gravity.CENTER
    }

    lateinit var binding: VB

    /**
     * Called once per onCreateDialog. The default allows back and outside touches to close the
     * dialog and centres it.
     */
    open fun createConfig() = Config()

    abstract fun setupViews()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = createConfig()
        // Set on the fragment because DialogFragment applies it to the dialog it shows; false
        // makes back do nothing.
        isCancelable = config.cancelable
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(config.canceledOnTouchOutside)
            window?.setGravity(config.gravity)
        }
    }

    /**
     * The layouts share their width out with 0dp views, which a wrap_content window squeezes to nothing.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needs a direct subclass that names a concrete VB with a static inflate(LayoutInflater,
        // ViewGroup, boolean); passing false leaves attaching to the fragment.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit, so reading it is only valid from here on.
        setupViews()
    }
}
