/*
 * Shows the screen reached after the quiz ends, whose finish button opens the home screen and
 * closes this one.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.kadicollege.R;

public class QuizOverActivity extends AppCompatActivity {

    Button btnQuizfinish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_over);

        init();
    }

    private void init() {

        btnQuizfinish=findViewById(R.id.btnQuizfinish);

        btnQuizfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() takes this screen off the back stack, so pressing back on the home
                // screen does not return here.
                Intent main = new Intent(QuizOverActivity.this, HomeActivity.class);
                startActivity(main);
                finish();
            }
        });
    }
}
