package cn.obdavo.blecutter.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.obdavo.blecutter.test.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutActivityStartBindingTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NewCutting);

    /** The app's mapper turns the start layout into its binding, rooted at the layout's root. */
    @Test
    public void startLayoutInflatesToItsBinding() {
        LayoutActivityStartBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_activity_start, null, false);
        assertTrue(binding instanceof LayoutActivityStartBindingImpl);
        assertSame(((LayoutActivityStartBindingImpl) binding).mboundView0, binding.getRoot());
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    /** The top bar included in the feedback screen is bound as its own binding and gets the title. */
    @Test
    public void includedTopBarIsBoundIntoItsBinding() {
        LayoutActivityFeedbackBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_activity_feedback, null, false);
        binding.executePendingBindings();
        LayoutBarTopBinding bar = ((LayoutActivityFeedbackBindingImpl) binding).layoutBarTop;
        assertTrue(bar instanceof LayoutBarTopBindingImpl);
        assertSame(((ViewGroup) binding.getRoot()).getChildAt(0), bar.getRoot());
        assertEquals(context.getString(R.string.u_set_feedback), bar.actionTextView.getText().toString());
    }
}
