/*
 * Two fragments whose only work is to inflate their fixed layouts.
 */
package com.sollazo.graphview

import androidx.fragment.app.Fragment

class HomeFragment : Fragment(R.layout.fragment_home)

class SubjectsFragment : Fragment(R.layout.fragment_subjects)
