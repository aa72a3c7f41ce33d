package com.fenvidex.paulwashersermons;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvidex.paulwashersermons.databinding.ActivityAccountBinding;

public class AccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountBinding binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
