/*
 * Holds an image's width and height plus four margins that start at zero. All of them are mutable.
 */
package com.zennotor.vcc.android.encoding.jpeg.common

class ImageSize (var width: Int, var height: Int){
    var marginLeft:Int = 0
    var marginTop:Int = 0
    var marginRight:Int = 0
    var marginBottom:Int = 0
    /**
     * Lists every field in declaration order, for example ImageSize{  width:640 height:480
     * marginLeft:0 marginTop:0 marginRight:0 marginBottom:0 }.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ImageSize{")
        builder.append("  width:").append(width)
        builder.append(" height:").append(height)
        builder.append(" marginLeft:").append(marginLeft)
        builder.append(" marginTop:").append(marginTop)
        builder.append(" marginRight:").append(marginRight)
        builder.append(" marginBottom:").append(marginBottom)
        builder.append(" }")
        return builder.toString()
    }
}
