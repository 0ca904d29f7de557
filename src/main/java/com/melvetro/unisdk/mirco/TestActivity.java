/*
 * Lets a tester type a page URL and open it in MainActivity. An empty field shows a short toast
 * and stays on this screen. Otherwise the text is parsed into a Uri and set as the Intent's data,
 * and this screen finishes so Back does not return to it.
 */
package com.melvetro.unisdk.mirco;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.melvetro.unisdk.micro.R;

public class TestActivity extends Activity {

    private EditText mEditUrl;
    private Button mGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mEditUrl = (EditText)findViewById(R.id.editUrl);
        mGo = (Button)findViewById(R.id.btnGo);
        mGo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String urlStr = mEditUrl.getText().toString();
                if(TextUtils.isEmpty(urlStr)){
                    Toast.makeText(TestActivity.this, "url不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(TestActivity.this,MainActivity.class);
                    Uri uri = Uri.parse(urlStr);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Pre-filled after the listener is attached, so tapping Go right away opens this sample
        // address.
        mEditUrl.setText("https://cdn.sample-games.example/unisdk/webpage/");
    }
}
