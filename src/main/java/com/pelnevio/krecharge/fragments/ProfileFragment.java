package com.pelnevio.krecharge.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.kyc.EditProfileActivity;
import com.pelnevio.krecharge.databinding.FragmentProfileBinding;
import com.pelnevio.krecharge.util.Utility;

/**
 * Profile tab: the saved user's details, bound through FragmentProfileBinding. Editing and the
 * change of mobile number happen in EditProfileActivity.
 */
public class ProfileFragment extends Fragment {
    FragmentProfileBinding binding;

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding.btnSubmit.setOnClickListener(v -> startActivity(new Intent(getActivity(), EditProfileActivity.class)));
        binding.btnChange.setOnClickListener(v -> startActivity(new Intent(getActivity(), EditProfileActivity.class)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity refreshes the saved user from the server, so read it again on every return.
        binding.setLoginUser(Utility.getLoginUser(requireContext()));
    }
}
