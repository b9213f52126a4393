/*
 * Converts a bitmap or an image file into JPEG bytes at quality 100. A file is first decoded at a
 * sample size chosen from its dimensions, so large images come back scaled down. Both byte methods
 * recycle the bitmap they compress, so a bitmap passed to bitmapToBytes must not be drawn
 * afterwards. An exception during compression returns null.
 */
package com.pellemex.zuzuapp.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * Takes the integer ratios width/minSideLength and height/maxNumOfPixels, keeps the larger,
     * and never returns less than 1. Example: a 2000x1200 image with both arguments at 500 gives 4
     * and 2, so the sample size is 4.
     */
    private static int computeSampleSize(BitmapFactory.Options options,int minSideLength,
                                         int maxNumOfPixels){
        int inSampleSize = options.outWidth/minSideLength;
        int heightRatio = options.outHeight/maxNumOfPixels;
        if(inSampleSize<=heightRatio){
            inSampleSize = heightRatio;
        }
        return inSampleSize>=1?inSampleSize:1;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap){
        byte [] data = null;
        if(bitmap!=null){
            try{
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                data = outputStream.toByteArray();
                outputStream.flush();
                outputStream.close();
            }catch(Exception e){
                return data;
            }finally{
                // The finally block runs on both the success path and the exception path, so a
                // non-null bitmap is always recycled.
                bitmap.recycle();
            }
        }
        return data;
    }

    public static byte[] fileToBytes(String filePath){
        byte[] data = null;
        // A file that cannot be decoded gives a null bitmap, and the method then returns null.
        Bitmap bitmap = decodeSampledBitmap(filePath);
        if(bitmap!=null){
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                data = outputStream.toByteArray();
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                return data;
            }finally{
                bitmap.recycle();
            }
        }
        return data;
    }

    private static Bitmap decodeSampledBitmap(String filePath){
        int minOutWidth = 500;
        int minOutHeight = 500;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels. The second
        // decode uses the computed inSampleSize.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = computeSampleSize(options, minOutWidth, minOutHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);

    }

}
