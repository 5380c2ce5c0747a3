/*
 * Shows one video full screen in a dialog fragment using a GSY standard player. The URL travels in
 * fragment arguments, is read in onCreate, and drives the player that is set up once the view
 * exists; without a URL the dialog closes itself. Pause, resume and view destruction are forwarded
 * to the player, and the binding is held only between onCreateView and onDestroyView.
 */
package com.dorrilix.framework.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.dorrilix.framework.databinding.DialogVideoPlayBinding
import com.dorrilix.framework.utils.clickWithTrigger

class VideoPlayDialog : DialogFragment() {

    private var _binding: DialogVideoPlayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private lateinit var videoPlayer: StandardGSYVideoPlayer
    private var videoUrl: String? = null

    companion object {
        /**
         * Passing the URL through arguments lets it be restored when the fragment is recreated,
         * unlike a constructor parameter.
         */
        fun newInstance(videoUrl: String): VideoPlayDialog {
            val dialog = VideoPlayDialog()
            val args = Bundle()
            args.putString("video_url", videoUrl)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoUrl = it.getString("video_url")
        }
        
        // Full-screen theme without a title bar
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogVideoPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigns videoPlayer, which onResume, onPause and onDestroyView use; they would throw on
        // an uninitialized lateinit if this never ran.
        initPlayer()
        setupListeners()
    }

    private fun initPlayer() {
        videoPlayer = binding.gsyPlayer
        
        // Configuration
        videoPlayer.fullscreenButton.visibility = View.GONE
        videoPlayer.titleTextView.visibility = View.GONE
        videoPlayer.backButton.visibility = View.GONE
        
        // Setting Data
        videoUrl?.let { url ->
            videoPlayer.setUp(url, false, "")
            
            videoPlayer.setRotateViewAuto(true) // Auto rotate based on device orientation
            videoPlayer.setLockLand(true) // Lock landscape
            
            // Automatically start
            videoPlayer.startPlayLogic()
        } ?: run {
            // No URL means nothing to play, so the dialog is closed right after its view is built.
            dismiss()
        }
    }

    private fun setupListeners() {
        // Back button closes the dialog
        binding.gsyPlayer.backButton.clickWithTrigger {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A black window background surrounds the video area.
        dialog.window?.setBackgroundDrawableResource(android.R.color.black)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Force full screen after dialog is shown
        dialog?.window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            // Attributes are assigned back so the window applies the new size.
            it.attributes = params
        }
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onVideoResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released while its view still exists; the binding is cleared after.
        videoPlayer.release()
        _binding = null
    }
}
