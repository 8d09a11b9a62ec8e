/*
 * Shows each answer string in a RecyclerView row as its first character followed by " - ", then
 * the text before its first comma. Each time a row view is created, a Timer fires once after 300
 * ms. It sends a local broadcast with the first-letter view's height and the total answer count,
 * which any receiver of that action can use.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.talronia.R
import com.talronia.databinding.AnswerContentItemBinding
import java.util.Timer
import java.util.TimerTask

class AnswerContentItemAdapter(
        val context: Context,
        private val listOfAnswerContent: ArrayList<String>)
    : RecyclerView.Adapter<AnswerContentItemAdapter.BindingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        val binding: AnswerContentItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.answer_content_item, parent, false)
        // After a short delay, broadcast the measured item height and the number of answers
        val timer = Timer()
        // Each created view gets its own Timer thread that runs once; if layout has not happened
        // within 300 ms, the height sent is 0, and the view is read off the main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                Log.d("questionDescription123", "Height: " + binding.contentFirstLetterId.height + " -- Width: " + binding.contentFirstLetterId.width)
                val intent = Intent("broadcast-question-description-item-height")
                intent.putExtra("question-description-item-height", binding.contentFirstLetterId.height)
                // The size sent is the whole answer list, not the number of rows created so far.
                intent.putExtra("question-description-item-size", listOfAnswerContent.size)
                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(intent)
            }
        }, 300)
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOfAnswerContent.size
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val answerContent: String = listOfAnswerContent[position]
        val binding: AnswerContentItemBinding = holder.binding
        binding.executePendingBindings()

        // Needs a non-empty string, or indexing throws; for "Yes,true" the row shows "Y - " and
        // "Yes", and a string with no comma is shown whole.
        val filterValue = answerContent[0] + " - "
        binding.contentFirstLetterId.text = filterValue
        binding.contentNameId.text = answerContent.split(",")[0]
    }

    inner class BindingHolder(val binding: AnswerContentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
