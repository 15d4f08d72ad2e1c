/*
 * Opens three external destinations from card taps: a web page, a video channel page and an email
 * draft. Each card's click listener builds an implicit Intent and passes it to startActivity, so
 * the system chooses the app that handles it.
 */
package com.sollazo.graphview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

class ContactSupport : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_support)
        // Moves this screen to the front of the shared recent list, which keeps at most five
        // screens.
        RecentActivitiesManager.addActivity(ContactSupport::class.java) // Track this activity

        val websiteCardView: CardView = findViewById(R.id.websiteCardView)
        val youtubeCardView: CardView = findViewById(R.id.youtubeCardView)
        val emailCardView: CardView = findViewById(R.id.emailCardView)

        websiteCardView.setOnClickListener {
            // ACTION_VIEW with an https Uri lets any app that handles web links open the page.
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.website.example/"))
            startActivity(webIntent)
        }

        youtubeCardView.setOnClickListener {
            val youtubeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"))
            startActivity(youtubeIntent)
        }

        emailCardView.setOnClickListener {
            // ACTION_SENDTO with a mailto data Uri limits handlers to email apps, and the subject
            // and body extras prefill the draft.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:support@mail.example") // Email recipient
                putExtra(Intent.EXTRA_SUBJECT, "Subject here") // Optional: Subject
                putExtra(Intent.EXTRA_TEXT, "Body here")        // Optional: Body text
            }
           startActivity(emailIntent) // Launch email client
        }
    }
}
