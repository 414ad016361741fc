/*
 * Base fragment that builds its view from a binding supplied by the subclass and calls initViews
 * once the view exists. Listeners added through addListener are registered on the EventBus and
 * recorded by message type, and onDestroy unregisters every recorded action. The companion's
 * removeMsgListener only unregisters from the EventBus and does not touch the map, so an action
 * removed that way is unregistered again when the fragment is destroyed.
 */
package com.elmelin.chat.gp.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.elmelin.chat.gp.common.msg.MsgAction
import event.EventBus
import java.util.function.Consumer

/**
 * Description : Fragment 基类
 */
abstract class FragmentBase<T : ViewBinding> : Fragment() {

    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any access before onCreateView throws.
        binding = getBinding(inflater, container)
        return binding.root
    }

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initViews()

    /**
     * Keeps each action added through addListener by message type, so onDestroy can unregister it.
     */
    private val MsgListenerMap = HashMap<String, MutableList<MsgAction>>()

    fun addListener(msgType: String, msgAction: MsgAction) {
        if (!MsgListenerMap.containsKey(msgType)) {
            MsgListenerMap[msgType] = ArrayList()
        }
        MsgListenerMap[msgType]?.add(msgAction)

        EventBus.instance.get().register(msgType, msgAction)
    }

    override fun onDestroy() {
        for ((key, value) in MsgListenerMap) {
            value.forEach(Consumer { action ->
                if (action != null) {
                    EventBus.instance.get().unregister(key, action)
                }
            })
        }
        super.onDestroy()
    }

    companion object {
        /** Unregisters a listener added through addListener. */
        @JvmStatic
        fun removeMsgListener(msgType: String, msgAction: MsgAction?) {
            if (msgAction != null) {
                EventBus.instance.get().unregister(msgType, msgAction)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding, so initViews can use the views.
        initViews()
    }

}
