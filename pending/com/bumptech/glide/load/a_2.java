package com.bumptech.glide.load;

import descriptor.CategoryTransactionsData;

import app.rest.BeanDefinition2;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 从 stream、descriptor 或 ByteBuffer 解析 orientation 和类型信息的方法总入口
 */
public final class a_2 {

    /**
     * 解析 Orientation 信息
     *
     * @param fd        图片数据的文件描述符，每个 parser 解析前后都会调用 {@link CategoryTransactionsData#rewindAndGet()} 复位
     * @param parsers   解析任务
     * @param byteArrayPool stream 的缓存池
     */
    public static int a(List<ImageHeaderParser> parsers,
                        final CategoryTransactionsData fd, final BeanDefinition2 byteArrayPool) throws IOException {
        // Each parser reads from a new stream opened on the descriptor after a rewind, so one
        // parser's reads never shift the start position for the next parser.
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is =
                            new RecyclableBufferedInputStream(
                                    new FileInputStream(fd.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    // 调用 parser 的 getOrientation() 方法，解析 Orientation
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    // is stays null if opening the stream fails. Close errors are ignored so they
                    // neither mask the parser's result nor replace its exception.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // The descriptor is rewound again after every parser, even one that throws, so
                    // both the next parser and the caller find it at its start.
                    fd.rewindAndGet();
                }
            }
        });
    }

    /**
     * 根据 InputStream 解析方向
     *
     * @param parsers ImageHeaderParser，解析 stream 来确定方向，注意，在没有合适结果时，必须返回 {@link ImageHeaderParser#UNKNOWN_ORIENTATION}
     * @param is      待解析的流，每个 parser 解析完成之后都会调用 {@link InputStream#reset()} 复位到 mark 的位置
     * @return Orientation 解析的结果，{@link ImageHeaderParser#UNKNOWN_ORIENTATION} 表示没解析到方向
     */
    public static int b(List<ImageHeaderParser> parsers,
                        InputStream is, final BeanDefinition2 byteArrayPool) throws IOException {
        // A null stream returns UNKNOWN_ORIENTATION without asking any parser.
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // 如果 InputStream 不支持 mark()，用 RecyclableBufferedInputStream 包装
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 * 1024 * 1024 = 5,242,880 bytes is the mark read limit. If a parser reads past it,
        // reset() may no longer return to the mark.
        final long MARK_POSITION = 5 * 1024 * 1024;
        // The mark must be set before any parser reads, because every reset() below goes back to
        // this point.
        is.mark((int) MARK_POSITION);

        final InputStream finalIs = is;
        return c(
                parsers,
                new f_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            // 调用 parser 的 getOrientation() 方法，解析 Orientation
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // The reset is in finally so the next parser starts at the mark even
                            // after an exception. If reset() itself throws, that exception
                            // replaces the parser's result.
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * Parsers are asked in list order. The first result other than UNKNOWN_ORIENTATION is returned
     * and later parsers are not called. An empty list gives UNKNOWN_ORIENTATION.
     */
    private static int c(
            List<ImageHeaderParser> parsers, f_2 parser) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser p = parsers.get(i);
            int result = parser.a(p);
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return result;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * 解析 img 类型
     *
     * @param fd        图片数据的文件描述符，每个 parser 解析前后都会调用 {@link CategoryTransactionsData#rewindAndGet()} 复位
     * @param parsers   ImageHeaderParser，使用 stream 来确定图片的类型，注意，在没有确定结果时，必须返回 {@link ImageHeaderParser.ImageType#UNKNOWN}
     * @param byteArrayPool stream 的缓存池
     */
    public static ImageHeaderParser.ImageType d(
            List<ImageHeaderParser> parsers, final CategoryTransactionsData fd, final BeanDefinition2 byteArrayPool)
            throws IOException {
        // This is the same per-parser reopen and rewind as the orientation path above, but it asks
        // getType and stops at the first type that is not UNKNOWN.
        return g(
                parsers,
                new g_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(fd.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            // 调用 parser 的 getType() 方法，确定图片的类型，注意，在没有确定结果时，必须返回 ImageHeaderParser.ImageType#UNKNOWN
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            fd.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * 根据 InputStream 解析图片的类型
     * @param parsers 图片头转换器，根据 stream 解析图片的类型用的代理
     * @param is 待解析的流，每个 parser 解析完成之后都会调用 {@link InputStream#reset()} 复位到 mark 的位置
     * @param byteArrayPool 字节数组的缓存池
     * @return 一个代表图片类型的 ImageType
     */
    public static ImageHeaderParser.ImageType e(
            List<ImageHeaderParser> parsers, InputStream is, BeanDefinition2 byteArrayPool) throws IOException {
        // 如果 InputStream 为 null，直接返回 UNKNOWN
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // 如果 InputStream 不支持 mark()，用 RecyclableBufferedInputStream 包装
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // This uses the same 5,242,880-byte mark limit as the orientation path. A parser reading
        // further may make the reset() below fail.
        final long MARK_POSITION = 5 * 1024 * 1024;
        is.mark((int) MARK_POSITION);

        final InputStream finalIs = is;
        return g(
                parsers,
                new g_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            // 调用 parser 的 getType() 方法，确定图片的类型，注意，在没有确定结果时，必须返回 ImageHeaderParser.ImageType#UNKNOWN
                            return parser.getType(finalIs);
                        } finally {
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * The buffer is handed to each parser as it is. Nothing here restores its position between
     * parsers.
     */
    public static ImageHeaderParser.ImageType f(
            List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return g(
                parsers,
                new g_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
                            throws IOException {
                        return parser.getType(buffer);
                    }
                });
    }

    /**
     * This returns the first type other than UNKNOWN in list order. If the list is empty or every
     * parser answers UNKNOWN, the result is UNKNOWN.
     */
    private static ImageHeaderParser.ImageType g(
            List<ImageHeaderParser> parsers, g_2 parser) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser p = parsers.get(i);
            ImageHeaderParser.ImageType type = parser.a(p);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * 关于提取 orientation 的抽象方法
     */
    private interface f_2 {
        /**
         * 从 parser 中解析 Orientation
         *
         * @return 图片的方向，{@link ImageHeaderParser#UNKNOWN_ORIENTATION} 代表没找到任何结果
         */
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * 用来提取图片类型信息的抽象方法
     */
    private interface g_2 {
        /**
         * 从代理 parser 中解析一个图片的类型，注意，在没有确定结果时，必须返回 {@link ImageHeaderParser.ImageType#UNKNOWN}
         */
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }
}
