/*
 * Checks that a RefreshRecyclerView created from code inflates its layout through data binding.
 * The refresh layout carries a generated binding, and the list inside it is a ConflictRecyclerView
 * nested two parents below that refresh layout.
 */
package com.dorrilix.framework.view

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.databinding.LayoutRefreshRecyclerviewBindingImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class RefreshRecyclerViewTest {
    @Test
    fun theListLayoutIsBoundThroughTheDataBindingMappers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val view = RefreshRecyclerView(activity)

        // getBinding gives null for a view that was not inflated through a binding, so a non-null
        // result shows that the binding mappers resolved this layout.
        assertTrue(DataBindingUtil.getBinding<LayoutRefreshRecyclerviewBindingImpl>(view.refreshLayout) != null)
        assertTrue(view.recyclerView is ConflictRecyclerView)
        assertSame(view.refreshLayout, view.recyclerView.parent.parent)
    }
}
