/*
 * A View that draws a bitmap inside a box of four corner handles and lets the user resize it by
 * dragging a corner. initHandles places the handles on a fixed square and puts the sticker just
 * inside the top-left one. onTouchEvent picks the touched corner and its two neighbours and moves
 * them together on each drag step. updateBounds then derives the sticker's position and scale from
 * the corners and redraws. setBitmap and getBitmap pass the bitmap to and from the ImageSticker.
 */
package com.zalsavio.kukr.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalsavio.kukr.view.handles.CircleHitArea;
import com.zalsavio.kukr.view.handles.ImageSticker;
import com.zalsavio.kukr.view.handles.TouchPoint;

public class ImageComponent extends View {
    private CircleHitArea topLeft;
    private CircleHitArea topRight;
    private CircleHitArea bottomLeft;
    private CircleHitArea bottomRight;

    /**
     * The corner being dragged, plus the corner sharing its y (horizontalPartner) and the one
     * sharing its x (verticalPartner); all three are chosen on ACTION_DOWN.
     */
    private CircleHitArea activeHandle;
    private CircleHitArea horizontalPartner;
    private CircleHitArea verticalPartner;

    private ImageSticker image;

    private TouchPoint lastTouch;


    public ImageComponent(Context context, AttributeSet attrs){
        super(context, attrs);
        initHandles();
    }

    public ImageComponent(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initHandles();
    }

    private void initHandles(){
        // Corners sit at 5 and 315 with radius 4, so the sticker starts at 5 + 4 + 1 = 10 on each
        // axis.
        topLeft = new CircleHitArea(5, 5, 4);
        topRight = new CircleHitArea(315, 5, 4);
        bottomLeft = new CircleHitArea(5, 315, 4);
        bottomRight = new CircleHitArea(315, 315, 4);

        image = new ImageSticker();
        image.setPosX(topLeft.getX() + topLeft.getRadius() + 1);
        image.setPosY(topLeft.getY() + topLeft.getRadius() + 1);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        Bitmap b = image.getScaledBitmap();
        // Neither the image nor the handles are drawn until the sticker has a scaled bitmap.
        if (b != null) {
            float xpos = image.getPosX();
            float ypos = image.getPosY();
            canvas.drawBitmap(b, xpos, ypos, getpaint());

            Paint paint = getpaint();
            paint.setColor(Color.BLUE);

            canvas.drawCircle(topLeft.getX(), topLeft.getY(), topLeft.getRadius(), paint);
            canvas.drawCircle(topRight.getX(), topRight.getY(), topRight.getRadius(), paint);
            canvas.drawCircle(bottomRight.getX(), bottomRight.getY(), bottomRight.getRadius(), paint);
            canvas.drawCircle(bottomLeft.getX(), bottomLeft.getY(), bottomLeft.getRadius(), paint);

            canvas.drawLine(topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), paint);
            canvas.drawLine(topLeft.getX(), topLeft.getY(), bottomLeft.getX(), bottomLeft.getY(), paint);
            canvas.drawLine(topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(), paint);
            canvas.drawLine(bottomLeft.getX(), bottomLeft.getY(), bottomRight.getX(), bottomRight.getY(), paint);
        }
    }

    // 根据四个角的位置重新计算图片的位置和尺寸
    private void updateBounds(){
        float radius = topLeft.getRadius();

        // Position uses the smaller of the two corner coordinates, so the image's origin stays on
        // the left-most and top-most edge even after corners are dragged past each other.
        float xpos = Math.min(topLeft.getX() + radius + 1, topRight.getX() + radius + 1);
        float ypos = Math.min(topLeft.getY() + radius + 1, bottomLeft.getY() + radius + 1);

        image.setPosX(xpos);
        image.setPosY(ypos);

        float xdist = topRight.getX() - topLeft.getX();
        float ydist = bottomLeft.getY() - topLeft.getY();

        // Each span shrinks toward zero by a handle diameter plus 2 and keeps its sign. The
        // initial 315 - 5 = 310 becomes 310 - 10 = 300, while a crossed span of -50 becomes -40.
        ydist = ydist > 0 ? ydist - ((radius + 1) * 2) : ydist + ((radius + 1) * 2);
        xdist = xdist > 0 ? xdist - ((radius + 1) * 2) : xdist + ((radius + 1) * 2);

        image.scale(xdist, ydist);

        this.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        boolean handleHit = false;
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A hit on the image body alone starts tracking, but activeHandle is null after
                // any ACTION_UP, so the moves that follow translate no corners.
                handleHit = image.hitTest(event);

                if(topLeft.contains(event)){
                    activeHandle = topLeft;
                    horizontalPartner = topRight;
                    verticalPartner = bottomLeft;
                    handleHit = true;
                } else if(topRight.contains(event)){
                    activeHandle = topRight;
                    horizontalPartner = topLeft;
                    verticalPartner = bottomRight;
                    handleHit = true;
                } else if(bottomRight.contains(event)){
                    activeHandle = bottomRight;
                    horizontalPartner = bottomLeft;
                    verticalPartner = topRight;
                    handleHit = true;
                } else if(bottomLeft.contains(event)){
                    activeHandle = bottomLeft;
                    horizontalPartner = bottomRight;
                    verticalPartner = topLeft;
                    handleHit = true;
                }


                if (handleHit) {
                    lastTouch = new TouchPoint(event.getX(), event.getY());
                } else {
                    // Returning false on ACTION_DOWN declines the gesture, so the view gets none
                    // of its later move or up events.
                    return false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (lastTouch != null) {

                    if (activeHandle != null) {
                        // The dragged corner moves by the full delta, its horizontal partner only
                        // vertically and its vertical partner only horizontally, which keeps the
                        // box rectangular. For example, dragging bottomRight by (10, 20) moves
                        // bottomLeft down 20 and topRight right 10.
                        activeHandle.translate(event.getX() - lastTouch.getX(), event.getY() - lastTouch.getY());
                        horizontalPartner.translate(0, event.getY() - lastTouch.getY());
                        verticalPartner.translate(event.getX() - lastTouch.getX(), 0);
                    }

                    // Deltas are incremental because lastTouch is replaced with the current point
                    // after every move.
                    lastTouch = new TouchPoint(event.getX(), event.getY());
                }
                // Bounds are recomputed and the view redrawn on every move, even when no touch is
                // being tracked.
                updateBounds();
                break;
            case MotionEvent.ACTION_UP:
                lastTouch = null;
                activeHandle = null;
                break;
            default:
                break;
        }

        return true;
    }

	private Paint getpaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		return paint;
	}
	
	public Bitmap getBitmap(){
	    return image.getScaledBitmap();
    }

    public void setBitmap(Bitmap bm){
        // updateBounds scales the new bitmap to the current corner box and triggers a redraw.
        image.setBitmap(bm);
        updateBounds();
    }
}
