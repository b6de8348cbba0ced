/*
 * Shows the user's profile and lets them replace their avatar. On create, the fullUserInfo
 * callback fills in the name, ID, email, region and a circular avatar, and tapping the avatar
 * opens a one-photo album picker under request code 101. The chosen path comes back through
 * onActivityResult and is compressed with Luban, previewed locally, then passed to upload. The url
 * that upload returns goes to touxiang_edit. When that edit returns data, an EditUserEvent(true)
 * is posted on LiveEventBus for any observer.
 */
package www.mg.minigm.main.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.wasabeef.glide.transformations.CropCircleTransformation
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import www.guocong.voice.tool.TextToSpeechUtils
import www.mg.minigm.R
import www.mg.minigm.base.KtBaseAct
import www.mg.minigm.bean.EditUserEvent
import www.mg.minigm.bean.PicInfoBean
import www.mg.minigm.bean.UserInfo
import www.mg.minigm.databinding.ActivityEditBinding
import www.mg.minigm.ext.clickWithTrigger
import www.mg.minigm.ext.toCopyString
import www.mg.minigm.network.BaseResponse
import www.mg.minigm.network.HttpUtils
import www.mg.minigm.tool.GlideEngine
import www.mg.minigm.tool.ToolUtils

class EditActivity : KtBaseAct() {

    /**
     * Assigned in onCreate before super.onCreate. initImmersionBar reads mBinding.llToolbar, so it
     * must not run before that assignment or the lateinit access throws.
     */
    lateinit var mBinding: ActivityEditBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        TextToSpeechUtils.instance().initTextToSpeech(this)
        mBinding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
        mBinding.run {


            // Loads the font from the app assets each time the screen is created; a missing asset
            // makes createFromAsset throw.
            tvName.typeface = Typeface.createFromAsset(assets, "font/Arial Bold.ttf")

            ivBack.setOnClickListener {
                finish()
            }

            fullUserInfo {
                mBinding.tvName.text = it.nickname
                mBinding.tvId.text = "ID：" + it.uid
                mBinding.tvEmail.text = it.email
                // Maps the numeric area string to a country label. "6" clears the text, and a
                // value outside "1" to "12", such as "13", leaves tvCity as the layout set it.
                if (it.area == "1") {
                    tvCity.text = "India"
                } else if (it.area == "2") {
                    tvCity.text = "Thailand"
                } else if (it.area == "3") {
                    tvCity.text = "Vietnam"
                } else if (it.area == "4") {
                    tvCity.text = "Indonesia"
                } else if (it.area == "5") {
                    tvCity.text = "Brazil"
                } else if (it.area == "6") {
                    tvCity.text = ""
                } else if (it.area == "7") {
                    tvCity.text = "Kenya"
                } else if (it.area == "8") {
                    tvCity.text = "Philippines"
                } else if (it.area == "9") {
                    tvCity.text = "U.S.A"
                } else if (it.area == "10") {
                    tvCity.text = "Mexico"
                } else if (it.area == "11") {
                    tvCity.text = "Japan"
                } else if (it.area == "12") {
                    tvCity.text = "Russia"
                }

                // The default avatar shows while the url loads and also when it fails, and the
                // result is cropped to a circle.
                Glide.with(this@EditActivity)
                    .load(it.touxiang)
                    .error(R.mipmap.ic_avater)
                    .placeholder(R.mipmap.ic_avater)
                    .apply(RequestOptions.bitmapTransform(CropCircleTransformation()))
                    .into(mBinding.ivHeader)

                // Bound inside the callback so the copied value is the uid of this delivered user
                // info; the click lambda's own parameter is ignored.
                ivCopy.clickWithTrigger { _ ->
                    toCopyString(this@EditActivity,it.uid)
                }
            }
            ivHeader.clickWithTrigger {
                selectPicFromLocal()
            }
        }
    }

    /**
     * Makes llToolbar the title bar so it sits below the status bar, and sets the status bar
     * colour.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            titleBar(mBinding.llToolbar)
            statusBarColor(R.color.text_white)
            init()
        }
    }




    /**
     * Sends the file as the "touxiang" part. Only a success carrying a non-null data.url goes on
     * to touxiang_edit. A failure shows the server message, and a success without a url does
     * nothing.
     */
    private fun upload(imagePath: String?) {
        requestNet({
            it.uploadPic(HttpUtils.imgBody(imagePath, "touxiang"))
        }, callback = { success: Boolean, res: BaseResponse<PicInfoBean> ->
            if (success) {
                res.data?.url?.let {
                    touxiang_edit(it)
                }

            } else {
                showT(res.msg)
            }
        })
    }

    /**
     * Posts the uploaded url together with channel and app version fields. On success with
     * non-null data it broadcasts EditUserEvent(true) and then shows the message; a success with
     * null data shows nothing.
     */
    private fun touxiang_edit(url: String) {
        requestNet({
            val map = HashMap<String, Any>()
            map["channel"] = "minigame_2"
            map["version"] = ToolUtils.getAppVersionName(this)
            map["versionCode"] = ToolUtils.getAppVersionCode(this)
            map["url"] = url
            val body = HttpUtils.getRequestBody(map)
            it.touxiangEdit(body)
        }, callback = { success: Boolean, res: BaseResponse<UserInfo> ->
            if (success) {
                if (res.data != null) {
                    LiveEventBus.get(EditUserEvent::class.java).post(EditUserEvent(true))
                    showT(res.msg)
                }
            } else {
                showT(res.msg)
            }
        })
    }





    /**
     * Opens the album for a single pick with GIFs allowed, using code 101 to match the check in
     * onActivityResult. If GlideEngine.getInstance() returns null, no picker opens.
     */
    private fun selectPicFromLocal() {
        GlideEngine.getInstance()?.let {
            EasyPhotos.createAlbum(this, false, false, it)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)
                .setGif(true)
                .start(101)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only confirmed results from the picker launched with 101 are handled; cancelled or other
        // results get just the base handling.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val resultPhotos: ArrayList<Photo>? = data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
            if (data != null) {
                // Collects the picked paths, so a null result list still sends an empty list to
                // Luban. In the compression below, ignoreBy(100) leaves files of 100 KB or less
                // uncompressed.
                val list = ArrayList<String>()
                if (resultPhotos != null) {
                    for (photo in resultPhotos) {
                        list.add(photo.path)
                    }
                }
                //压缩
                Luban.with(this)
                    .load(list)
                    .ignoreBy(100)
                    .filter { s: String? ->
                        val shouldCompress = !(s.isNullOrEmpty()
                                || s.lowercase(Locale.getDefault()).endsWith(".gif"))
                        // The flag is true for any non-empty path that does not end in ".gif" (any
                        // case), so only those paths are compressed and GIFs pass through
                        // unchanged.
                        shouldCompress
                    }
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            loading.show()

                        }

                        // Runs for each finished file. The local file is previewed in a circle
                        // crop at once, before the server confirms, and its path is uploaded; a
                        // null file passes a null path to both.
                        override fun onSuccess(file: File?) {
                            loading.dismiss()
                            Glide.with(this@EditActivity)
                                .load(file?.path)
                                .error(R.mipmap.ic_avater)
                                .placeholder(R.mipmap.ic_avater)
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .into(mBinding.ivHeader)

                            upload(file?.path)
                        }

                        override fun onError(e: Throwable?) {
                            loading.dismiss()
                            // Shows the error message, or the throwable itself when it has no
                            // message.
                            showT(e?.message ?: e)
                        }
                    }).launch()


            }
        }
    }


    companion object {
        /**
         * Starts the screen with FLAG_ACTIVITY_NEW_TASK, and overridePendingTransition(0, 0) right
         * after startActivity removes the transition animation.
         */
        fun goto_(context: Activity) {
            val intent = Intent(context, EditActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }

    }
}
