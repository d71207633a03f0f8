/*
 * Background task that decodes a file at full size through ImageLoader.loadBitmap into the
 * inherited result; exceptions and OutOfMemoryError are printed and leave result unset.
 */
package com.solrano.sendtopic.cache;

class LoadFileTask extends BitmapTask {

     final ImageLoader loader;
     private final String path;
     LoadFileTask(ImageLoader context, ImageLoader loader, String path) {
         super(context);
         this.loader = loader;
         this.path = path;
     }

     @Override
     void decode() {
         try {
             super.result = loader.loadBitmap(path);
         } catch (Exception te) {
             te.printStackTrace();
         } catch (OutOfMemoryError e) {
             e.printStackTrace();
         }
     }
 }
