package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the fragmentation library's base activity: a plain AppCompatActivity. */
public class SupportActivity extends AppCompatActivity {
}
