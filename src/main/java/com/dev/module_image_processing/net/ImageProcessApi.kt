/*
 * Declares the image-processing HTTP service as Retrofit suspend calls, all POSTs that send the
 * image as a caller-built RequestBody along with app-id and secret-code headers. The three editing
 * endpoints return an image string inside BaseResult, while tamper detection returns
 * ManipulationDetectionResult. Handwriting erasure exposes its crop, rotation, dewarp and
 * binarization options as query parameters with defaults. Nullable parameters left null are
 * omitted from the URL. Every call must run inside a coroutine.
 */
package com.dev.module_image_processing.net

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime through createApi. The paths have no leading
 * slash, so they resolve under the base URL's path, and Retrofit requires that base URL to end
 * with a slash.
 */
interface ImageProcessApi {
    /**
     * 图像去除摩尔纹
     */
    @POST("ai/service/v1/demoire")
    suspend fun moireRemove(
        @Header("x-ti-app-id") xTiAppId: String,
        @Header("x-ti-secret-code") xTiSecretCode: String,
        @Body requestBody: RequestBody,
    ): BaseResult<BaseImageResult>

    /**
     * 图像去除水印
     */
    @POST("ai/service/v1/image/watermark_remove")
    suspend fun watermarkRemove(
        @Header("x-ti-app-id") xTiAppId: String,
        @Header("x-ti-secret-code") xTiSecretCode: String,
        @Body requestBody: RequestBody,
    ): BaseResult<BaseImageResult>


    /**
     * 手写擦除
     */
    @POST("ai/service/v1/handwritten_erase")
    suspend fun handwrittenErase(
        @Header("x-ti-app-id") xTiAppId: String,
        @Header("x-ti-secret-code") xTiSecretCode: String,
        @Body requestBody: RequestBody,
        @Query("crop") crop: Int = 1,// 默认裁切：1=裁切，0=不裁切
        @Query("crop_position") cropPosition: String? = null,// 人为指定裁切，依次输入图像左上角，右上角，右下角，左下角，四个角的归一化坐标值
        @Query("doc_direction") docDirection: Int = 4,//0：仅水平旋转矫正，即仅处理偏转角45度以上的图片；1：精细化分析目标图片方向，并进行方向旋转纠正；2：不进行图片方向矫正；
        // 默认旋转矫正：3：先检测方向并进行旋转纠正后，返回的image基于原图输出，且返回结果中包含原图旋转图坐标系的映射矩阵；4：先进行精细化方向旋转纠正后，返回的image基于原图输出，且返回结果中包含原图旋转图坐标系的映射矩阵；
        @Query("mask_position") maskPosition: String? = null,//四个角的橡皮擦坐标，输入0到1的float值，例：0.1|0.2|0.8|0.1|0.8|0.9|0.1|0.9
        @Query("dewarp") dewarp: Int = 1,//图片纠偏：0=不纠偏，1=D版纠偏，3=Ω版纠偏(弯曲更强，可lsp修复)
        @Query("binarization")
        binarization: Int = 1,//二值化保存：0=彩图模式，1=二值化模式，基于dewarp=1结果进行二值化。彩图模式的算法与二值化模式的算法有所不同，部分特定图像的处理效果可能不如二值化模式
        @Query("output_image_format") outputImageFormat: String? = null,
    ): BaseResult<BaseImageResult>


    /**
     * 检测图像是否被篡改
     */
    @POST("ai/service/v1/manipulation_detection")
    suspend fun manipulationDetection(
        @Header("x-ti-app-id") xTiAppId: String,
        @Header("x-ti-secret-code") xTiSecretCode: String,
        @Body requestBody: RequestBody,
        @Query("category") category: Int? = null
    ): BaseResult<ManipulationDetectionResult>
}
