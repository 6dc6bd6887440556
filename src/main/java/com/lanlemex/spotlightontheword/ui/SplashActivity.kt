package com.lanlemex.spotlightontheword.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lanlemex.spotlightontheword.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Glide.with(this).load(R.drawable.welcome).into(findViewById<ImageView>(R.id.ivImg))
        // Runs on the main thread. After 3000 ms it opens MainActivity and finishes the splash, so
        // Back does not return here; leaving the splash first cancels it.
        lifecycleScope.launch {
            delay(3000)
            startActivity(Intent(this@SplashActivity,MainActivity::class.java))
            finish()
        }
    }
}
