/*
 * A producer thread calls reloadFrame or clearFrame, which update the frame buffer, its dimensions
 * and a changed flag under frameLock. The GL thread runs onSurfaceCreated to build the program and
 * three textures, and onSurfaceChanged to set the viewport. Then each onDrawFrame copies the
 * planes into the textures only when the flag is set, and draws a full-screen quad. The statistics
 * aggregator must be injected before the first draw that has a frame.
 */
package com.zennotor.vcc.android.activities.opengl

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.inject.Inject
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws decoded I420 frames (full Y plane, then quarter-size U and V planes) on a GLSurfaceView:
 * each plane goes into its own luminance texture and a fragment shader turns them into RGB
 * (BT.601). reloadFrame may come from any thread; the frame is copied and drawn on the next
 * onDrawFrame. Every drawn frame is counted by the statistics aggregator.
 */
class GlYuvRenderer(private val context: Context) : IGlYuvRenderer {

    /**
     * lateinit: a draw that has a frame before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vccStatisticsAggregator: IVccStatisticsAggregator

    /**
     * Shared between the producer thread and the GL thread; every access to the four fields below
     * happens inside this lock.
     */
    private val frameLock = Any()
    private var pendingFrame: ByteArray? = null
    private var frameWidth = 0
    private var frameHeight = 0
    /**
     * Set by each reload or clear and reset after upload, so redraws of an unchanged frame reuse
     * the textures without uploading again.
     */
    private var frameChanged = false

    private var program = 0
    private val textures = IntArray(3)
    /**
     * Quad as a triangle strip in clip space: bottom-left, bottom-right, top-left, top-right.
     */
    private val vertices: FloatBuffer = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
    /**
     * Paired with the vertices in order. Bottom vertices get t = 1 because row 0 of an uploaded
     * plane lies at t = 0; this keeps the picture upright.
     */
    private val texCoords: FloatBuffer = floatBuffer(floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f))

    override fun reloadFrame(frame: ByteArray, width: Int, height: Int) {
        synchronized(frameLock) {
            // I420 takes 1.5 bytes per pixel: 640×480 gives 307,200 Y bytes plus two 76,800-byte
            // chroma planes, 460,800 in total.
            val size = width * height * 3 / 2
            if (pendingFrame?.size != size) pendingFrame = ByteArray(size)
            // A shorter input fills only its own length and leaves the rest of the buffer as it
            // was, or zeros if the buffer is new; a longer input is cut to size.
            System.arraycopy(frame, 0, pendingFrame!!, 0, minOf(size, frame.size))
            frameWidth = width
            frameHeight = height
            frameChanged = true
        }
    }

    override fun clearFrame() {
        synchronized(frameLock) {
            // onDrawFrame then returns right after glClear, so the surface shows the opaque black
            // set in onSurfaceCreated.
            pendingFrame = null
            frameChanged = true
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program = buildProgram()
        GLES20.glGenTextures(3, textures, 0)
        for (texture in textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
            // In OpenGL ES 2.0, textures whose sizes are not powers of two need CLAMP_TO_EDGE and
            // no mipmaps, which these settings provide.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        val frame: ByteArray
        val width: Int
        val height: Int
        synchronized(frameLock) {
            // A non-local return from synchronized releases the lock; the frame is neither drawn
            // nor counted.
            frame = pendingFrame ?: return
            width = frameWidth
            height = frameHeight
            if (frameChanged) {
                // The upload runs under the lock, so reloadFrame waits and cannot overwrite the
                // buffer while the GL thread reads it.
                uploadPlanes(frame, width, height)
                frameChanged = false
            }
        }
        GLES20.glUseProgram(program)
        bindAttribute("aPosition", vertices)
        bindAttribute("aTexCoord", texCoords)
        // Texture unit i gets plane i (Y, U, V), and the sampler of the same name is set to i,
        // linking each shader sampler to its texture.
        for ((unit, name) in listOf("yTexture", "uTexture", "vTexture").withIndex()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit])
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, name), unit)
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Also counts redraws of an unchanged frame, since the count is taken on every draw that
        // has a frame.
        vccStatisticsAggregator.notifyVideoFrameRendered()
    }

    private fun uploadPlanes(frame: ByteArray, width: Int, height: Int) {
        val ySize = width * height
        // Integer halving: for 640×480, the U plane starts at 307,200 and the V plane at 384,000,
        // each 320×240.
        val chromaWidth = width / 2
        val chromaHeight = height / 2
        val chromaSize = chromaWidth * chromaHeight
        // Plane rows are packed tightly. With the default alignment of 4, a row width such as 90
        // would be read as if padded to 92 bytes.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1)
        uploadPlane(textures[0], ByteBuffer.wrap(frame, 0, ySize).slice(), width, height)
        uploadPlane(textures[1], ByteBuffer.wrap(frame, ySize, chromaSize).slice(), chromaWidth, chromaHeight)
        uploadPlane(textures[2], ByteBuffer.wrap(frame, ySize + chromaSize, chromaSize).slice(), chromaWidth, chromaHeight)
    }

    private fun uploadPlane(texture: Int, plane: ByteBuffer, width: Int, height: Int) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        // GL_LUMINANCE copies each byte into r, g and b, which is why the shader samples .r.
        // Storage is reallocated on each call, so a size change needs no extra step.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
            GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane)
    }

    private fun bindAttribute(name: String, buffer: FloatBuffer) {
        val location = GLES20.glGetAttribLocation(program, name)
        GLES20.glEnableVertexAttribArray(location)
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer)
    }

    private fun buildProgram(): Int {
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        GLES20.glLinkProgram(program)
        return program
    }

    private fun compileShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    private companion object {
        const val VERTEX_SHADER = """
            attribute vec4 aPosition;
            attribute vec2 aTexCoord;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = aPosition;
                vTexCoord = aTexCoord;
            }"""

        /**
         * Worked example: white with Y = 235 and U = V = 128 samples as 0.9216 and about 0.502.
         * 1.164 × (0.9216 − 0.0625) ≈ 1.0, and the chroma terms are about 0, so each channel is
         * about 1.
         */
        const val FRAGMENT_SHADER = """
            precision mediump float;
            varying vec2 vTexCoord;
            uniform sampler2D yTexture;
            uniform sampler2D uTexture;
            uniform sampler2D vTexture;
            void main() {
                float y = 1.164 * (texture2D(yTexture, vTexCoord).r - 0.0625);
                float u = texture2D(uTexture, vTexCoord).r - 0.5;
                float v = texture2D(vTexture, vTexCoord).r - 0.5;
                gl_FragColor = vec4(y + 1.596 * v, y - 0.391 * u - 0.813 * v, y + 2.018 * u, 1.0);
            }"""

        /**
         * Attribute pointers take a direct buffer in native byte order; position is reset to 0 so
         * GL reads from the first value.
         */
        fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(values)
                position(0)
            }
    }
}
