/*
 * Fixes the shared import DAO contract to ExerciciosOpcoesImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.ExerciciosOpcoesImportacaoDTO;

public interface IExerciciosOpcoesImportacaoDAO extends IImportacaoDAO<ExerciciosOpcoesImportacaoDTO>{

}
