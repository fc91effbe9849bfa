package com.tools.pay.entity

// 各功能对应的code
class FunctionalPlan
