package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Evaluation;
import com.android.lovegolf.untils.NewVersionDialog;

/**
 * Praise handler. Only when a token is set does it call praise with the evaluation id;
 * otherwise it shows NewVersionDialog.
 */
class EvaluationPraiseClickListener
  implements View.OnClickListener
{
  final EvaluationAdapter2 adapter;
  private final Evaluation evaluation;

  EvaluationPraiseClickListener(EvaluationAdapter2 adapter, Evaluation evaluation)
  {
    this.adapter = adapter;
    this.evaluation = evaluation;
  }

  @Override
  public void onClick(View view)
  {
    if (LoveGolfApplication.getToken() != null)
    {
      this.adapter.activity.praise(this.evaluation.getId());
      return;
    }
    NewVersionDialog.showNewVersionDialog(this.adapter.activity);
  }
}
