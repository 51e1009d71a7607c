/*
 * Renders the acceleration test's TestState onto a bound layout. showStatus first makes the state
 * panel visible, then sets the title, the second line and which button shows for the given state;
 * IDLE hides the panel again and offers the start button. Button clicks go to the optional
 * Listener, so clicks do nothing until a caller assigns listener.
 */
package app.brinorix

import android.view.View
import com.syvilio.tabscanap.databinding.LayoutStateAccBinding
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanobdpro.R
import teststate.TestState

class AccStateView(
    val viewBinding: LayoutStateAccBinding
) {
    /**
     * Always true, so the IDLE branch always shows and wires startBtn; no other branch touches
     * startBtn, so it keeps the visibility IDLE gave it.
     */
    val showStartButton: Boolean = true
    var listener: Listener? = null

    fun showStatus(status: TestState) {
        // Set before the when, so every state except IDLE leaves the panel visible; COMPLETE
        // changes nothing else.
        viewBinding.layoutState.setVisibility(View.VISIBLE)
        when (status) {
            TestState.READY_TEST -> {
                viewBinding.tvTitle.setText(ResUtils.getString(R.string.speed_0))
                viewBinding.tvSecond.setText(ResUtils.getString(R.string.test_restart))
                viewBinding.tvSecond.setVisibility(View.VISIBLE)
                viewBinding.tvBtn.setVisibility(View.GONE)
            }

            TestState.TESTING -> {
                viewBinding.tvTitle.setText(ResUtils.getString(R.string.testing))
                viewBinding.tvSecond.setText(ResUtils.getString(R.string.drive_safely))
                viewBinding.tvSecond.setVisibility(View.VISIBLE)
                viewBinding.tvBtn.setVisibility(View.GONE)
            }

            TestState.WAITING_STOP -> {
                viewBinding.tvTitle.setText(ResUtils.getString(R.string.test_prepare))
                viewBinding.tvSecond.setText(ResUtils.getString(R.string.test_start))
                viewBinding.tvSecond.setVisibility(View.VISIBLE)
                viewBinding.tvBtn.setVisibility(View.GONE)
            }

            TestState.CANCELED -> {
                viewBinding.tvTitle.setText(ResUtils.getString(R.string.test_cancel))
                viewBinding.tvSecond.setVisibility(View.GONE)
                viewBinding.tvBtn.setVisibility(View.VISIBLE)
                viewBinding.tvBtn.setText(ResUtils.getString(R.string.test_again))

                // Registered again on each CANCELED call, replacing the previous click listener
                // rather than adding a second one.
                viewBinding.tvBtn.setOnClickListener {
                    listener?.onRetry()
                }
            }

            TestState.IDLE -> {
                viewBinding.layoutState.setVisibility(View.GONE)
                if (showStartButton) {
                    viewBinding.startBtn.setVisibility(View.VISIBLE)
                    viewBinding.startBtn.setOnClickListener {
                        listener?.onStart()
                    }
                }
            }

            TestState.COMPLETE -> {}
        }
    }

    interface Listener {
        fun onStart()
        fun onRetry()
    }
}
