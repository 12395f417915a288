/*
 * Shows one of three text views, chosen by the int extra "flg", under the "title" extra as
 * heading. A value of 1 fills mTvYinsi from the asset ysxy.txt, 2 fills mTvYonghu from yhxy.txt,
 * and 3 shows tvCaozuo with its layout text. Each case hides the other two views. getString turns
 * an asset stream into a String.
 */
package com.talnotro.hongwai.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotro.hongwai.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class yinsiActivity extends AppCompatActivity {

    @BindView(R.id.tv_yinsi_title)
    TextView mTvYinsiTitle;
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;
    @BindView(R.id.tv_caozuo)
    TextView tvCaozuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        ButterKnife.bind(this);
        mTvYinsiTitle.setText(getIntent().getStringExtra("title"));
        // An absent extra gives 0, which, like any value outside 1 to 3, leaves visibility as the
        // layout defines it.
        int flg=getIntent().getIntExtra("flg",0);
        if(flg==1){
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
            tvCaozuo.setVisibility(View.GONE);
            // On a read failure the stack trace is printed and the view keeps its layout text.
            try {
                String yinsi=getString(getAssets().open("ysxy.txt"));
                mTvYinsi.setText(yinsi);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(flg==2){
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
            tvCaozuo.setVisibility(View.GONE);
            try {
                String yhxy=getString(getAssets().open("yhxy.txt"));
                mTvYonghu.setText(yhxy);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(flg==3){
            tvCaozuo.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
            mTvYonghu.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stream as UTF-8 line by line and appends \n after every line, so "a\r\nb" yields
     * "a\nb\n" and an empty stream yields "". Being static and taking an InputStream, it overloads
     * rather than overrides Context.getString(int).
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            // Closing the BufferedReader also closes the wrapped reader and the asset stream. On
            // an IOException the lines read so far are still returned.
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
