package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelMateriallist;
import com.galvetia.kadicollege.model.ModelResponseMaterialList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's study material (title, subject, date): a student's class's, or what a staff member
 * uploaded. Tapping a row opens its file in Document_view.
 */
public class MaterialActivity extends AppCompatActivity {
    RecyclerView rvMaterial;
    MaterialAdapter materialAdapter;
    List<ModelMateriallist> getmaterial;
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        prefManager = getSharedPreferences("cabme", 0);
        init();
        if (GeneralCode.isConnectingToInternet(MaterialActivity.this)) {
            getMaterial();
        } else {
            GeneralCode.showDialog(MaterialActivity.this);
        }
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvMaterial = (RecyclerView) findViewById(R.id.rvMaterial);
        rvMaterial.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        getmaterial = new ArrayList<>();
        materialAdapter = new MaterialAdapter();
        rvMaterial.setAdapter(materialAdapter);
    }

    private void getMaterial() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(MaterialActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseMaterialList> call = service.getMaterialList(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseMaterialList>() {
            @Override
            public void onResponse(Call<ModelResponseMaterialList> call, Response<ModelResponseMaterialList> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200) && response.body().getData().size() != 0) {
                        getmaterial.clear();
                        getmaterial.addAll(response.body().getData());
                        materialAdapter.notifyDataSetChanged();
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponseMaterialList> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void showSnackbar(String message) {
        GeneralCode.showSnackbar(rvMaterial, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialHolder> {

        @NonNull
        @Override
        public MaterialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_list_item, parent, false);
            return new MaterialHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MaterialHolder holder, final int position) {
            holder.tv_material_title.setText(getmaterial.get(position).getTitle());
            holder.tv_material_subject.setText(getmaterial.get(position).getSubject());
            holder.tv_material_date.setText(getmaterial.get(position).getDate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MaterialActivity.this, Document_view.class);
                    intent.putExtra("fileurl", getmaterial.get(position).getFileUrl());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return getmaterial.size();
        }

        public class MaterialHolder extends RecyclerView.ViewHolder {
            TextView tv_material_title, tv_material_subject, tv_material_date;

            public MaterialHolder(View itemView) {
                super(itemView);
                tv_material_title = (TextView) itemView.findViewById(R.id.tv_material_title);
                tv_material_subject = (TextView) itemView.findViewById(R.id.tv_material_subject);
                tv_material_date = (TextView) itemView.findViewById(R.id.tv_material_date);
            }
        }
    }
}
