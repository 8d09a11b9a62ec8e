/*
 * Stand-in for the code that the Kotlin Android Extensions compiler plugin generates from
 * res/layout/activity_start_direct_message.xml (the plugin does not run in this build): the views
 * of that layout as properties of the Activity that shows it, each a findViewById.
 */
package kotlinx.android.synthetic.main.activity_start_direct_message

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talronia.R

val Activity.startDMCoordinatorLayoutID: CoordinatorLayout
    get() = findViewById(R.id.startDMCoordinatorLayoutID)

val Activity.startDM_AppBarLayoutID: AppBarLayout
    get() = findViewById(R.id.startDM_AppBarLayoutID)

val Activity.startDMSearchViewID: SearchView
    get() = findViewById(R.id.startDMSearchViewID)

val Activity.startDirectMessageRecyclerViewID: RecyclerView
    get() = findViewById(R.id.startDirectMessageRecyclerViewID)

val Activity.toggleUpStartDMListFAB: FloatingActionButton
    get() = findViewById(R.id.toggleUpStartDMListFAB)

val Activity.startDirectMessageFeedLoadingContainer: View
    get() = findViewById(R.id.startDirectMessageFeedLoadingContainer)
