package com.theartofdev.edmodo.cropper

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.ToastUtils
import com.theartofdev.edmodo.cropper.databinding.ModuleCropCustomCropImageBinding
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The editor's crop screen, started by CropImage.activity(uri)...start(activity, this class): the
 * picture under a crop window (with the builder's guidelines and multi-touch), a row of window
 * shapes (free or a fixed ratio), back and confirm. Confirm writes the window's part of the picture
 * in the builder's format and quality to the app's cache and returns its uri as the
 * CropImage.ActivityResult; back returns RESULT_CANCELED.
 */
class CustomCropImageActivity : BaseBindingMvvmActivity<ModuleCropCustomCropImageBinding>() {
    private val options: CropImageOptions by lazy {
        intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS) ?: CropImageOptions()
    }
    private val sizeAdapter by lazy { CropSizeItemAdapter() }

    /** The window shapes: free first, then width : height ratios. */
    private val sizes by lazy {
        listOf(
            CropSizeItem(getString(R.string.module_crop_size_free), R.drawable.module_crop_size_normal, R.drawable.module_crop_size_active, 0, 0),
            CropSizeItem("1:1", R.drawable.module_crop_size_normal, R.drawable.module_crop_size_active, 1, 1),
            CropSizeItem("3:4", R.drawable.module_crop_size_normal, R.drawable.module_crop_size_active, 3, 4),
            CropSizeItem("4:3", R.drawable.module_crop_size_normal, R.drawable.module_crop_size_active, 4, 3),
            CropSizeItem("9:16", R.drawable.module_crop_size_normal, R.drawable.module_crop_size_active, 9, 16),
            CropSizeItem("16:9", R.drawable.module_crop_size_normal, R.drawable.module_crop_size_active, 16, 9),
        )
    }

    inner class ClickHandler {
        fun onBack() {
            setResult(RESULT_CANCELED)
            finish()
        }

        fun onConfirm() {
            val cropped = binding.cropImageView.croppedImage ?: return
            lifecycleScope.launch {
                val file = withContext(Dispatchers.IO) { write(cropped) }
                if (file == null) {
                    ToastUtils.showCenterToast(getString(R.string.module_crop_save_fail))
                    return@launch
                }
                val result = CropImage.ActivityResult(Uri.fromFile(file))
                setResult(RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
                finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.module_crop_custom_crop_image

    override fun initView() {
        binding.clickHandler = ClickHandler()
        binding.cropImageView.setGuidelines(options.guidelines)
        binding.cropImageView.setMultiTouchEnabled(options.multiTouchEnabled)
        binding.rvCropSize.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvCropSize.adapter = sizeAdapter
        sizeAdapter.submitList(sizes)
        sizeAdapter.setOnItemClickListener { _, _, position ->
            val item = sizes[position]
            if (item.xRatio > 0 && item.yRatio > 0) {
                binding.cropImageView.setAspectRatio(item.xRatio, item.yRatio)
            } else {
                binding.cropImageView.setFixedAspectRatio(false)
            }
            sizeAdapter.selected(position)
        }
        sizeAdapter.selected(0)
    }

    override fun initData() {
        val source: Uri? = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        if (source != null) binding.cropImageView.setImageUriAsync(source)
    }

    private fun write(bitmap: Bitmap): File? {
        val extension = if (options.outputCompressFormat == Bitmap.CompressFormat.PNG) "png" else "jpg"
        val file = File(cacheDir, "crop_${System.currentTimeMillis()}.$extension")
        return runCatching {
            FileOutputStream(file).use { bitmap.compress(options.outputCompressFormat, options.outputCompressQuality, it) }
            file
        }.getOrNull()
    }

}
